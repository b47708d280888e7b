/*
 * Turns a tap on an audio item into an activity launch. It publishes a copy of
 * AudioRepository.audios as the casting player's media list. It then opens the casting player when
 * CastViewModel already has a connecting device, or device discovery otherwise, passing the tapped
 * position and the type "audio" in both cases.
 */
package app.audio

import android.content.Intent
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import repository.AudioRepository

class AudioItemClickHandler(private val fragment: AudioFragment,
    private val variant: Int) :
    (String, Int) -> Unit {

    /**
     * The listener passes the uri first and the position second; openPlayer takes them in the
     * opposite order.
     */
    override fun invoke(uri: String, i: Int) {
        openPlayer(i, uri)
    }
    private fun openPlayer(pos: Int, uri: String) {
        when (variant) {
            0 -> {
                val intent: Intent
                // The list is set before either activity starts. The adapter was also built from
                // AudioRepository.audios, so a tapped position matches this copy as long as the
                // repository has not changed since.
                CastingMediaPlayerActivity.mediaList = ArrayList(AudioRepository.audios)
                if (fragment.castViewModel.connectingDevice != null) {
                    intent = Intent(fragment.requireContext(), CastingMediaPlayerActivity::class.java).apply {
                        putExtra("pos", pos)
                        putExtra("type", "audio")
                        // discoveryActivity set to false is sent only on the direct player path;
                        // the discovery intent omits it.
                        putExtra("discoveryActivity", false)
                    }
                } else {
                    intent = Intent(fragment.requireContext(), DevicesDiscoveryActivity::class.java).apply {
                        putExtra("pos", pos)
                        putExtra("type", "audio")
                    }
                }

                // requireContext throws if the fragment is no longer attached when the tap
                // arrives.
                fragment.requireContext().startActivity(intent, null)
            }
            else -> {
                val intent: Intent
                CastingMediaPlayerActivity.mediaList = ArrayList(AudioRepository.audios)
                if (fragment.castViewModel.connectingDevice != null) {
                    intent = Intent(fragment.requireContext(), CastingMediaPlayerActivity::class.java).apply {
                        putExtra("pos", pos)
                        putExtra("type", "audio")
                        putExtra("discoveryActivity", false)
                    }
                } else {
                    intent = Intent(fragment.requireContext(), DevicesDiscoveryActivity::class.java).apply {
                        putExtra("pos", pos)
                        putExtra("type", "audio")
                    }
                }

                fragment.requireContext().startActivity(intent, null)
            }
        }


    }
}
