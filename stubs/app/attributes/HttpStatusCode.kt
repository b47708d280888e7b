// Stands in for a renamed Ktor internal (app.attributes.HttpStatusCode): a named key of a call's attributes.
package app.attributes

class HttpStatusCode(@JvmField val name: String) {
    override fun toString(): String = "AttributeKey: $name"
}
