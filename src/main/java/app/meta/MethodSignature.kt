/*
 * Holds a method's name and descriptor; toDescriptor joins them with a colon, e.g. "run:()V".
 */
package app.meta

data class MethodSignature(
    override val name: String,
    override val desc: String
) : JvmSignature() {
    override fun toDescriptor(): String {
        return name + ':' + desc;
    }
}
