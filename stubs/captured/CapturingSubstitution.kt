// Stands in for a renamed Kotlin-reflection internal (captured.CapturingSubstitution): a substitution that delegates to another and says whether
// contravariant captured types are approximated.
package captured

import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

class CapturingSubstitution(substitution: TypeSubstitution, private val approximateContravariant: Boolean) :
    DelegatedTypeSubstitution(substitution) {
    override fun approximateContravariantCapturedTypes(): Boolean = approximateContravariant
}
