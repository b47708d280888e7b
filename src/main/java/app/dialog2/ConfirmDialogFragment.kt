/*
 * Inflates the TitleRowBinding layout and sets up two taps. Tapping the title closes the
 * controller, and tapping the content area closes it and then runs the optional onConfirm.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseController
import app.databinding.TitleRowBinding

class ConfirmDialogFragment(
    private val onConfirm: (() -> Any)? = null
) : BaseController() {

    /**
     * The binding is nullable so onDestroyView can clear it while the controller object lives on,
     * and the safe calls below allow for that null.
     */
    private var binding: TitleRowBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TitleRowBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.titleText?.setOnClickListener {
            dismiss()
        }
        binding?.contentLayout?.setOnClickListener {
            dismiss()
            // onConfirm runs after dismiss has been requested, and anything it returns is ignored.
            onConfirm?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
