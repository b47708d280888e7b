// Stands in for a renamed binary-preferences internal (mappers.ValueMapper): a key mapper of the given kind.
package mappers

class ValueMapper(@JvmField val kind: Int)
