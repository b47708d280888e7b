/*
 * Adapts FragmentAllVideoBinding.inflate to the three-argument InflaterFunction3 interface, so it
 * can be passed where such an inflater is expected, as VideoFragment does.
 */
package app.ui.video

import android.view.LayoutInflater
import android.view.ViewGroup
import inflate.InflaterFunction3
import com.example.screenmirroring.databinding.FragmentAllVideoBinding

internal object AllVideoBindingInflater : InflaterFunction3<
        LayoutInflater, ViewGroup?, Boolean, FragmentAllVideoBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAllVideoBinding =
        FragmentAllVideoBinding.inflate(inflater, container, attachToParent)
}
