// Stands in for renamed binary-preferences internals: ValueEncoder / ValueDecoder write and read one value type
// (kind 0 String, 1 Int, 2 Long, 3 Float, 4 Boolean).
package encoding

class ValueEncoder(@JvmField val kind: Int)

class ValueDecoder(@JvmField val kind: Int)
