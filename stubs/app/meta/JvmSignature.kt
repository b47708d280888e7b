// Stands in for Kotlin metadata's JvmMemberSignature (renamed app.meta.JvmSignature): a member's name and JVM descriptor.
package app.meta

abstract class JvmSignature {
    abstract val name: String
    abstract val desc: String

    abstract fun toDescriptor(): String

    override fun toString(): String = toDescriptor()
}
