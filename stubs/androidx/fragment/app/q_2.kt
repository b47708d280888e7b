// Stands in for androidx.fragment's DefaultSpecialEffectsController (renamed q_2).
package androidx.fragment.app

import android.view.ViewGroup

class q_2(container: ViewGroup) : A0_2(container)
