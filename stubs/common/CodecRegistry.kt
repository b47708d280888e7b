// Stands in for a renamed binary-preferences internal (common.CodecRegistry): the value codecs a store uses.
package common

class CodecRegistry {
    @JvmField var converter: Any? = null
    @JvmField var stringWriter: Any? = null
    @JvmField var stringReader: Any? = null
    @JvmField var intWriter: Any? = null
    @JvmField var intReader: Any? = null
    @JvmField var longWriter: Any? = null
    @JvmField var longReader: Any? = null
    @JvmField var floatWriter: Any? = null
    @JvmField var floatReader: Any? = null
    @JvmField var booleanWriter: Any? = null
    @JvmField var mapper: Any? = null
    @JvmField var adapter: Any? = null
}
