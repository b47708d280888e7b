// Stands in for kotlin-reflect's renamed class-lookup result (lookup.ClassLookupResult): what a package lookup found.
package lookup

abstract class ClassLookupResult
