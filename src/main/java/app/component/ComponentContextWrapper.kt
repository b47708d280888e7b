package app.component

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

/**
 * The context a component-holding fragment inflates its views with: the host's context, tied to
 * [fragment]. Its layout inflater is cloned into this context.
 */
class ComponentContextWrapper(base: Context?, val fragment: Fragment) : ContextWrapper(base) {
    constructor(inflater: LayoutInflater, fragment: Fragment) : this(inflater.context, fragment)

    private var inflater: LayoutInflater? = null

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            return inflater ?: LayoutInflater.from(baseContext).cloneInContext(this).also { inflater = it }
        }
        return baseContext.getSystemService(name)
    }
}
