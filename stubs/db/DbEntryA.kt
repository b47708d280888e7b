// Stands in for a renamed kotlin-reflect descriptor type (db.DbEntryA): the declarations compared against stored class descriptors.
package db

typealias DbEntryA = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
