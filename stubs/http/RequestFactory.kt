// Stands in for a renamed Firebase Crashlytics internal (http.RequestFactory): builds settings requests.
package http

open class RequestFactory
