/*
 * Inflates the fifth_pro_screen layout with no parent and binds its root to the generated binding
 * class. This lets the object stand wherever a LayoutInflater-to-binding function is expected.
 */
package app.premium

import android.view.LayoutInflater
import com.example.screenmirroring.R
import app.databinding.FifthProScreenBinding as FifthProSscreenBinding

object FifthProScreenBindingInflater : Function1<LayoutInflater, FifthProSscreenBinding> {

    override fun invoke(inflater: LayoutInflater): FifthProSscreenBinding {
        val layoutInflater = inflater
        val root = layoutInflater.inflate(R.layout.fifth_pro_screen, null, false)
        return FifthProSscreenBinding.bind(root)
    }
}
