package fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bindings.DropdownBinding
import com.example.screenmirroring.R

/** A dropdown: the picked entry on top, the list card below it, and an arrow showing whether it is open. */
class DropdownFragment : Fragment() {
    var isDropdownOpen = false
    var expandedArrow: Drawable? = null
    var collapsedArrow: Drawable? = null
    var binding: DropdownBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        expandedArrow = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_up_small)
        collapsedArrow = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down_small)
        return DropdownBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Stops the arrow's animation and puts it back upright. */
        fun resetArrow(arrow: AppCompatImageView) {
            arrow.animate().cancel()
            arrow.rotationX = 0f
        }
    }
}
