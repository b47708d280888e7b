// Stands in for a renamed kotlin-reflect result collection (results.ResultBuffer): the list found descriptors go into.
package results

typealias ResultBuffer = java.util.ArrayList<Any>
