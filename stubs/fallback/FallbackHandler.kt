// Stands in for a renamed binary-preferences internal (fallback.FallbackHandler): what to do with a value of an
// unknown type (kind).
package fallback

class FallbackHandler(@JvmField val kind: Int)
