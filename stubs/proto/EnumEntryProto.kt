// Stands in for kotlin-reflect's ProtoBuf.EnumEntry under its renamed name (served kotlin-reflect).
package proto

typealias EnumEntryProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry
