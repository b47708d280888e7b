/*
 * Shows a brand picker: one list of four brand names feeds both a spinner and a recycler list, and
 * the view's click, pick and start handlers are wired in onCreateView. One open/closed flag is
 * shared under two property names, and the up and down arrow icons are loaded with the view. Two
 * state streams are observed for as long as the view lives. The binding exists only between
 * onCreateView and onDestroyView, which is why every use goes through a safe call.
 */
package app.selvirel.detail

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.databinding.BrandSelectBinding
import app.dialog2.ConfirmDialogFragment
import app.ads3.PurchaseManager
import app.nordelio.LiveDataHub
import app.discovery.LiveDataObserver
import app.mirror.dispatch.DispatchingLambda
import app.ui.adapter.DispatchClickListener
import app.ui.adapter.MultiTypeAdapter
import app.ui.listeners.SpinnerSelectionListener
import com.example.screenmirroring.R
import utils.ViewUtils
import adapters.DeviceAdapter

class SelviRelDetailFragment : Fragment() {
    companion object {
        const val DEFAULT_BRAND_INDEX = 0

        @JvmStatic
        fun rotateArrow(imageView: AppCompatImageView) {
            // Turns the arrow about its horizontal axis from 0 to 180 degrees over 700 ms, which
            // flips it upside down.
            ObjectAnimator.ofFloat(imageView, "rotationX", 0f, 180f).apply {
                duration = 700
                start()
            }
        }

        /** Puts the arrow back upright at once, stopping a turn [rotateArrow] started. */
        @JvmStatic
        fun resetArrow(imageView: AppCompatImageView) {
            // With one value the animator runs from the current rotation to 0, auto-cancel stops
            // any running animator on the same view and property, and a zero duration makes the
            // jump immediate.
            ObjectAnimator.ofFloat(imageView, "rotationX", 0f).apply {
                setAutoCancel(true)
                duration = 0
                start()
            }
        }
    }

    private var _binding: BrandSelectBinding? = null
    val binding get() = _binding
    private var brandAdapter: MultiTypeAdapter? = null

    private var arrowDownIcon: Drawable? = null
    private var arrowUpIcon: Drawable? = null
    /**
     * Both delegated properties below read and write this one flag, so setting either changes the
     * other.
     */
    private var _isSpinnerOpen: Boolean = false
    // The spinner state and its arrows under the names the card click and the list pick read.
    var isListExpanded: Boolean by this::_isSpinnerOpen
    var isDropdownOpen: Boolean by this::_isSpinnerOpen
    val expandedArrow: Drawable? get() = arrowUpIcon
    val collapsedArrow: Drawable? get() = arrowDownIcon
    private var attachedContext: Context? = null

    /**
     * Pivots on the view's centre, since 0.5 is relative to its own size; the duration is set when
     * the view is created.
     */
    private val arrowRotateAnimation =
        RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    private val brandNames = listOf(
        "All Smart TVs", "Samsung", "LG", "Sony"
    )
    private val arrowIconBlack by lazy(TintModes.defaultColor)


    private val arrowIconPremium by lazy(DetailLazyInitializer(this, 3))


    private val arrowIconNonPremium by lazy(DetailLazyInitializer(this, 1))

    /** The attached context, as the start handler reads it. */
    val contextActivity: Context? get() = attachedContext

    /** The pro dialog, made on first use. */
    val themeColor: Lazy<ConfirmDialogFragment> = lazy(TintModes.defaultColor)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BrandSelectBinding.inflate(inflater, container, false)
        arrowRotateAnimation.duration = 250
        arrowUpIcon = O.a_2.b(requireActivity(), R.drawable.ic_arrow_up_small)
        arrowDownIcon = O.a_2.b(requireActivity(), R.drawable.ic_arrow_down_small)
        // The spinner and the recycler share this list, so an index means the same brand in both.
        val adapter = MultiTypeAdapter(2, brandNames)
        brandAdapter = adapter
        binding?.recyclerView?.adapter = adapter
        val spinnerAdapter = DeviceAdapter(requireActivity(), brandNames, 1)
        binding?.spinner?.adapter = spinnerAdapter
        binding?.spinner?.onItemSelectedListener = SpinnerSelectionListener(2, this)
        // Each handler gets this fragment or the binding so that it can reach the views it
        // changes.
        binding?.let { viewBinding ->
            ViewUtils.setClickAction(viewBinding.startBtn, DetailFragmentCallback(this, 1))
            viewBinding.cardView.setOnClickListener(DispatchClickListener(this, 12, viewBinding))
            brandAdapter?.extra = DispatchingLambda(viewBinding, 4, this)
        }
        // Tied to viewLifecycleOwner, so both observers are removed when the view's lifecycle ends
        // and never outlive the view they update.
        LiveDataHub.state.observe(viewLifecycleOwner, LiveDataObserver(6, DetailFragmentCallback(this, 2)))
        PurchaseManager.state.observe(viewLifecycleOwner, LiveDataObserver(6, DetailFragmentCallback(this, 0)))
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, and later reads of binding return null.
        _binding = null
    }

}
