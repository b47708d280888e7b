// Stands in for Firebase's renamed library-version entry (app.di.DependencyMarker): a library name and version.
package app.di

interface DependencyMarker {
    val libraryName: String
    val version: String
}
