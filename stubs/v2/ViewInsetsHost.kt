// Stands in for androidx.core's keyboard/insets host of a view (renamed v2.ViewInsetsHost): the view whose window's insets are controlled.
package v2

import android.view.View

class ViewInsetsHost(val view: View)
