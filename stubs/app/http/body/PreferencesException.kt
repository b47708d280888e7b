// Stands in for a renamed Ktor internal (app.http.body.PreferencesException): a response body that sends itself.
package app.http.body

abstract class PreferencesException {
    abstract fun send()
}
