// Stands in for Koin's SingleInstanceFactory under its renamed name (served Koin).
package instance

typealias SingleFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
