// Stands in for AndroidX DataStore's ReplaceFileCorruptionHandler under its renamed name (served androidx.datastore).
package corruption

typealias CorruptionHandler<T> = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<T>
