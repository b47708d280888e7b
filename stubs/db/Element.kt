// Stands in for a renamed library interface (db.Element) that the app's labelled entries extend; it declares nothing itself.
package db

interface Element
