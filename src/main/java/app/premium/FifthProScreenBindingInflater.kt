package app.premium

import android.view.LayoutInflater
import app.databinding.FifthProScreenBinding as FifthProSscreenBinding

object FifthProScreenBindingInflater : Function1<LayoutInflater, FifthProSscreenBinding> {

    override fun invoke(inflater: LayoutInflater): FifthProSscreenBinding {
        val layoutInflater = inflater
        // Inflated with no parent and not attached, so the binding's root is left for the caller
        // to place.
        val root = layoutInflater.inflate(2131558539, null, false)
        return FifthProSscreenBinding.bind(root)
    }
}
