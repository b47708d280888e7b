// Stands in for a renamed Ktor internal: anything terminated when its handler completes.
package connection

interface Terminable {
    fun terminate()
}
