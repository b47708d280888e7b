// Stands in for a renamed Ktor internal (R9.b_2): a call, the same thing as app.server.CallContext.
package R9

typealias b_2 = app.server.CallContext
