// Stands in for a renamed task (app.work.Job): whether it completed successfully.
package app.work

interface Job<T> {
    val isSuccessful: Boolean
}
