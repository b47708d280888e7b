// Stands in for a renamed function (app.functions.Mapper): maps one value to another.
package app.functions

interface Mapper<F, T> {
    fun apply(entry: F): T
}
