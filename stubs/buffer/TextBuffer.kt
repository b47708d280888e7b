// Stands in for a renamed Okio buffer (buffer.TextBuffer): the served okio.Buffer.
package buffer

typealias TextBuffer = okio.Buffer
