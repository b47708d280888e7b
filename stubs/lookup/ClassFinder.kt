// Stands in for a renamed Kotlin-reflect internal (lookup.ClassFinder): the served KotlinClassFinder.
package lookup

typealias ClassFinder = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
