// Stands in for Okio's Buffer under a renamed package (buffers.MemoryBuffer): the served class.
package buffers

typealias MemoryBuffer = okio.Buffer
