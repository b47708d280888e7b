// Stands in for kotlin.Lazy under the renamed name delegates.LazyValue: a value computed on first read.
package delegates

typealias LazyValue = Lazy<Any?>
