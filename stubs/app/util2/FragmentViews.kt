// Stands in for the renamed Fragment.mView field (y0 in the app's minified androidx.fragment copy).
package app.util2

import android.view.View
import androidx.fragment.app.Fragment

/** The fragment's root view, null before onCreateView and after onDestroyView. */
val Fragment.y0: View?
    get() = view
