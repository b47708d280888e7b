// Stands in for Firebase's renamed user-agent publisher (app.di.DependencyRegistry): built from the container's
// library versions and the shared registrar; the code only constructs it.
package app.di

class DependencyRegistry(markers: Set<DependencyMarker>, factory: DependencyFactory?)
