/*
 * Inflates the exit prompt. The no button logs an event and dismisses, and the yes button runs the
 * shared onDeleteOkClick and dismisses. The ad card is hidden once PurchaseManager reports a
 * subscription or lifetime purchase.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.base.BaseController
import app.databinding.ExitDialogBinding
import utils.gone
import utils.logEvent
import com.example.screenmirroring.iptv.activities.onDeleteOkClick

class ExitDialogFragment() : BaseController() {

    /**
     * The binding is assigned in onCreateView, so reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExitDialogBinding
    constructor(flag: Int) : this()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExitDialogBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        binding.noButton.setOnClickListener {
            requireContext().logEvent("home_screen_exit_dialog_no_clicked")
            dismiss()
        }

        binding.yesButton.setOnClickListener {
            // onDeleteOkClick is nullable, so when it is unset the yes button only dismisses.
            onDeleteOkClick?.invoke()
            dismiss()
        }

        val reused = NativeAdLoader.nativeAdContainer
        // Clears the shared NativeAdLoader.nativeAd reference before the purchase check starts.
        NativeAdLoader.nativeAd = null
        val activity = requireActivity()
        // The ad card is hidden inside the callback given to ensurePurchasesReady. If neither flag
        // is true, the card stays visible.
        PurchaseManager.ensurePurchasesReady(activity) {
            if (PurchaseManager.hasSubscription ||
                PurchaseManager.hasLifetime
            ) {
                binding.adCardView.gone()
            }
        }
    }

}
