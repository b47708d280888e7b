/*
 * Holds a field's name and descriptor; toDescriptor concatenates them, e.g. "countI".
 */
package app.meta

data class FieldSignature(
    override val name: String,
    override val desc: String
) : JvmSignature() {
    override fun toDescriptor(): String {
        return name + desc;
    }
}
