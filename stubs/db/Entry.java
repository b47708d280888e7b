// Stands in for a renamed kotlin-reflect descriptor type (db.Entry) that app interfaces extend; it declares nothing itself.
package db;

public interface Entry {
}
