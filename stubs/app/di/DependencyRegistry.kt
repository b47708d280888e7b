// Stands in for Firebase's renamed user-agent publisher (app.di.DependencyRegistry): joins the library versions
// from the container and the shared registrar into one user-agent string.
package app.di

class DependencyRegistry(private val markers: Set<DependencyMarker>, private val factory: DependencyFactory?) {

    fun getUserAgent(): String {
        val all = LinkedHashSet(markers)
        factory?.let { all.addAll(it.getRegistered()) }
        return all.joinToString(" ") { it.libraryName + "/" + it.version }
    }
}
