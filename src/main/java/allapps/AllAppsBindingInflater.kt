/*
 * Exposes the generated all-apps binding's inflate call as one shared three-argument function
 * object, passing inflater, optional parent and attach flag through unchanged.
 */
package allapps

import inflate.InflaterFunction3
import app.databinding.FragmentAllAppsBinding
import android.view.LayoutInflater
import android.view.ViewGroup

object AllAppsBindingInflater: InflaterFunction3<LayoutInflater, ViewGroup?, Boolean, FragmentAllAppsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAllAppsBinding {
        return FragmentAllAppsBinding.inflate(inflater, parent, attachToParent)
    }
}
