// Stands in for a renamed AndroidAsync internal (alloc.Allocator): the size policy for read buffers.
package alloc

/** Next buffer size: [currentAlloc] clamped to [minAlloc]..[maxAlloc] by the caller. */
class Allocator(@JvmField val kind: Int) {
    @JvmField
    var maxAlloc: Int = 256 * 1024

    @JvmField
    var minAlloc: Int = 4096

    @JvmField
    var currentAlloc: Int = 0
}
