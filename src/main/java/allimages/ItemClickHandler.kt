/*
 * Handles a tap on an image item. It logs the tap and copies the repository image list into the
 * casting player's shared media list. It then opens the casting player or device discovery,
 * depending on whether the cast view model has a connecting device. Both type branches run the
 * same steps, so the type value does not change what happens.
 */
package allimages

import utils.ViewUtils
import repository.ImageRepository
import media.MediaItem
import app.cast.CastViewModel

import android.content.Context
import android.content.Intent

import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity

import kotlin.jvm.internal.Lambda

class ItemClickHandler(

    val fragment: ImagesFragment,

    val type: Int

) : Lambda<Unit>(

    2

), (Int, MediaItem?) -> Unit {

    /**
     * Entry point for the function interface; passes the position and item on unchanged.
     */
    override fun invoke(

        p1: Int,
        p2: MediaItem?

    ) {

        onItemClick(

            p1, p2

        )

    }

    fun onItemClick(

        position: Int, item: MediaItem?

    ) {

        when (type) {

            0 -> {

                // Logged twice: once by name alone, and once on the application context with a
                // button label and screen name.
                ViewUtils.logEvent(

                    fragment.requireContext(),

                    "photos_btn_itemphoto"

                )

                ViewUtils.logEventWithParams(

                    fragment.requireContext().applicationContext,

                    "photos_btn_itemphoto",

                    "itemPhotoButton",

                    "AllImageFragment"

                )

                // A fresh ArrayList snapshot, so later changes to the repository list do not alter
                // what the player was given.
                CastingMediaPlayerActivity.mediaList = ArrayList(

                    ImageRepository.imageList

                )

                // Throws ClassCastException if the lazy value is not a CastViewModel.
                val castVm = fragment.componentLazy.value as CastViewModel

                val context: Context
                val intent: Intent

                // A non-null connectingDevice goes straight to the player. A null one sends the
                // user to device discovery with the same pos and type extras.
                if (castVm.connectingDevice != null) {

                    intent = Intent(

                        fragment.requireContext(), CastingMediaPlayerActivity::class.java

                    )

                    intent.putExtra("pos", position)

                    intent.putExtra("type", "photo")

                    // Only the player intent gets discoveryActivity false; the discovery path does
                    // not set it.
                    intent.putExtra("discoveryActivity", false)

                    context = fragment.requireContext()

                } else {

                    intent = Intent(

                        fragment.requireContext(),

                        DevicesDiscoveryActivity::class.java

                    )

                    intent.putExtra("pos", position)

                    intent.putExtra("type", "photo")

                    context = fragment.requireContext()

                }

                // No options bundle is passed.
                context.startActivity(intent, null)

            }

            else -> {

                // Same steps as type 0.
                ViewUtils.logEvent(

                    fragment.requireContext(), "photos_btn_itemphoto"

                )

                ViewUtils.logEventWithParams(

                    fragment.requireContext().applicationContext,

                    "photos_btn_itemphoto",

                    "itemPhotoButton",

                    "AllImageFragment"

                )

                CastingMediaPlayerActivity.mediaList = ArrayList(

                    ImageRepository.imageList

                )

                val castVm = fragment.componentLazy.value as CastViewModel

                val context: Context
                val intent: Intent

                if (castVm.connectingDevice != null) {

                    intent = Intent(

                        fragment.requireContext(), CastingMediaPlayerActivity::class.java

                    )

                    intent.putExtra("pos", position)

                    intent.putExtra("type", "photo")

                    intent.putExtra("discoveryActivity", false)

                    context = fragment.requireContext()

                } else {

                    intent = Intent(

                        fragment.requireContext(),

                        DevicesDiscoveryActivity::class.java

                    )

                    intent.putExtra("pos", position)

                    intent.putExtra("type", "photo")

                    context = fragment.requireContext()

                }

                context.startActivity(intent, null)

            }

        }

    }

}
