// Stands in for a renamed reflection internal (app.reflect.NamedMember): a member known by its name.
package app.reflect

interface NamedMember {
    val name: String
}
