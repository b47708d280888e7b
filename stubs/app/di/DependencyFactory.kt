// Stands in for Firebase's renamed global library-version registrar (app.di.DependencyFactory): the one shared
// set of library versions registered outside the component container.
package app.di

class DependencyFactory(val kind: Int) {
    private val markers = LinkedHashSet<DependencyMarker>()

    fun register(marker: DependencyMarker) {
        synchronized(markers) { markers.add(marker) }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: DependencyFactory? = null
    }
}
