// Stands in for a renamed Ktor class (K9.y_2): the served HttpStatusCode.
package K9

typealias y_2 = io.ktor.http.HttpStatusCode
