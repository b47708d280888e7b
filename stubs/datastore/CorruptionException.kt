// Stands in for AndroidX DataStore's CorruptionException under its renamed name (served androidx.datastore).
package datastore

typealias CorruptionException = androidx.datastore.core.CorruptionException
