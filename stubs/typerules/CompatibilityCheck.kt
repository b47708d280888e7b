// Stands in for kotlin-reflect's KotlinTypeChecker.TypeConstructorEquality under the renamed name typerules.CompatibilityCheck.
package typerules

import typesystem.TypeNode

interface CompatibilityCheck {
    fun areCompatible(z: TypeNode, z2: TypeNode): Boolean
}
