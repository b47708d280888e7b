// Stands in for a renamed Kotlin list type (lists.FixedList): the fixed list of providers a composite provider holds.
package lists

typealias FixedList = List<app.scope.CallbackEntry>
