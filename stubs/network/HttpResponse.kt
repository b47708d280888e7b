// Stands in for a renamed Firebase Crashlytics internal (network.HttpResponse): a response's status code and body.
package network

class HttpResponse(@JvmField val code: Int, @JvmField val body: String?)
