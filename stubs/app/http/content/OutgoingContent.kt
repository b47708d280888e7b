// Stands in for a renamed Ktor internal (app.http.content.OutgoingContent): a response body ready to send.
package app.http.content

abstract class OutgoingContent
