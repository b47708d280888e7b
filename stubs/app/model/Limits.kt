// Stands in for a renamed limits holder (app.model.Limits): the largest count a list holds.
package app.model

object Limits {
    const val MAX_COUNT = Int.MAX_VALUE
}
