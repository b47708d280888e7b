// Stands in for a renamed binary-preferences internal (converters.ValueConverter): a value codec of the given kind.
package converters

class ValueConverter(@JvmField val kind: Int)
