// Stands in for a renamed AndroidX holder (v0.a_2): b is the served CreationExtras.Empty.
package v0

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
