// Stands in for Guava's ImmutableList.Builder under the renamed name collect.ListBuilder (served Guava).
package collect

typealias ListBuilder = com.google.common.collect.ImmutableList.Builder<Any>
