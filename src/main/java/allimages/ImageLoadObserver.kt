/*
 * Reacts to an image-loading flag for ImagesFragment. For any type other than 0, a false flag asks
 * the view model to load images. A true flag hides the progress bar and builds a native-ad adapter
 * over a copy of the repository images. It then wires a three-column grid with click handling and
 * shows or hides the empty state. Type 0 refreshes the existing adapter when the flag is false.
 */
package allimages

import app.util.ListUtils
import repository.ImageRepository

import androidx.recyclerview.widget.GridLayoutManager

import app.ads3.NativeAdLoader
import app.ui.adapter.NativeAdAdapter

import com.example.screenmirroring.viewmodels.ImageViewModel

import kotlin.jvm.internal.Lambda

class ImageLoadObserver(

    val fragment: ImagesFragment,

    val type: Int

) : Lambda<Unit>(

    1

), (Boolean) -> Unit {

    override fun invoke(loaded: Boolean) {

        when (type) {

            0 -> {

                if (loaded) {

                    // Only touches the cached native ad and requires an attached activity
                    NativeAdLoader.nativeAdContainer

                    fragment.requireActivity()

                } else fragment.adapter?.notifyDataSetChanged()

            }

            else -> {

                if (loaded) {

                    fragment.binding.progressBar.setVisibility(8)

                    val array = ImageRepository.imageList

                    val arrayList = ListUtils.toArrayList(array)

                    val unit = null

                    // Assigned to the fragment before the span lookup is installed, because
                    // GridSpanSizeLookup reads fragment.adapter at layout time.
                    fragment.adapter = NativeAdAdapter(

                        fragment.requireContext(),

                        arrayList, unit,

                        2

                    )

                    // The three spans match the row width that GridSpanSizeLookup gives view type
                    // 0.
                    val layoutParams = GridLayoutManager(

                        fragment.requireContext(),

                        3

                    )

                    layoutParams.spanSizeLookup = GridSpanSizeLookup(fragment, 1)

                    fragment.binding.recyclerView.setLayoutManager(layoutParams)

                    val adapter = fragment.adapter

                    fragment.binding.recyclerView.setAdapter(adapter)

                    adapter?.listener = ItemClickHandler(fragment, 1)

                    // An empty list shows the empty text and image (0 is View.VISIBLE) and
                    // returns; otherwise both are hidden with 8, View.GONE.
                    if (ImageRepository.imageList.isEmpty()) {

                        fragment.binding.emptyText.setVisibility(0)

                        fragment.binding.emptyImage.setVisibility(0)

                        return

                    }

                    fragment.binding.emptyText.setVisibility(8)

                    fragment.binding.emptyImage.setVisibility(8)

                } else {

                    val viewModel = fragment.viewModel

                    viewModel.loadImages()

                }

            }

        }

    }

}
