/*
 * Applies LiveData values to AppsFragment: type 0 handles a connectivity Boolean and any other
 * type treats the value as the loaded list.
 */
package allapps

import app.ui.adapter.AppListAdapter
import app.ads3.NativeAdLoader
import databinding.FragmentAllGamesBinding
import model.AppGameModel
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.nativead.NativeAdView

class ListObserver(
    private val fragment: AppsFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (type) {
            0 -> {
                // The value must be a non-null Boolean here; true logs and calls
                // NativeAdLoader.showNativeAd with the fragment's activity, false refreshes the
                // adapter if one exists.
                val state = any as Boolean?
                if (state!!) {
                    Log.d(
                        "CONNECTIVITY_TEST_LOG",
                        "onCreateView: isConnected"
                    )
                    val nativeAdViewStart: NativeAdView? =
                        NativeAdLoader.nativeAdContainer
                    NativeAdLoader.showNativeAd(fragment.requireActivity())
                } else {
                    fragment.adapter?.notifyDataSetChanged()
                }
            }

            else -> {
                // The list must be non-null and the fragment's view bound, since binding is read;
                // a new adapter over a copy replaces the old one.
                val list = any as List<*>?
                val defaultPosition: Int = AppsFragment.defaultPosition
                val binding: FragmentAllGamesBinding = fragment.binding
                binding.progressBar.visibility = View.GONE
                val activity = fragment.requireActivity()
                fragment.adapter =
                    @Suppress("UNCHECKED_CAST") AppListAdapter(activity, ArrayList(list!! as List<AppGameModel>), true, null)
                binding.recyclerView.adapter = fragment.adapter

                // An empty list, for example zero apps loaded, shows the empty image and text;
                // otherwise both are hidden.
                if (list.isEmpty()) {
                    val emptyImage: AppCompatImageView = binding.emptyImage
                    val emptyText = binding.emptyText
                    emptyText.visibility = View.VISIBLE
                    emptyImage.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                    binding.emptyImage.visibility = View.GONE
                }
            }
        }
    }
}
