/*
 * Observes two Boolean sources for AudioFragment, chosen by variant. For variant 0, the connection
 * state, a false value makes the current adapter redraw. For any other variant, the ViewModel's
 * load result, true builds the adapter from AudioRepository and toggles the empty-state views,
 * while false asks the ViewModel to load again.
 */
package app.audio

import app.ui.adapter.NativeAdAdapter
import app.ads3.NativeAdLoader
import android.view.View
import repository.AudioRepository

class AudioStateObserver(private val fragment: AudioFragment,
    private val variant: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Both sources deliver a Boolean: the connection state and the load result.
        val it = value as Boolean

        when (variant) {
            0 -> {
                if (it) {
                    val nativeAdContainer = NativeAdLoader.nativeAdContainer
                    val activity = fragment.requireActivity()
                } else {
                    fragment.audioAdapter?.notifyDataSetChanged()
                }
            }
            else -> {
                val defaultState = AudioFragment.defaultValue
                if (it) {
                    fragment.binding.progressBar.visibility = View.GONE
                    // The adapter is built only after a true result, and its click handler is
                    // AudioItemClickHandler variant 1.
                    fragment.audioAdapter = NativeAdAdapter(
                        fragment.requireContext(),
                        ArrayList(AudioRepository.audios), null, 1)

                    fragment.binding.recyclerView.adapter = fragment.audioAdapter
                    fragment.audioAdapter?.listener =
                        AudioItemClickHandler(
                            fragment,
                            1
                        )
                    // An empty repository still gets an adapter, but the empty views are shown.
                    // For example, zero audios makes both the text and the icon visible, and one
                    // or more hides both.
                    if (AudioRepository.audios.isEmpty()) {
                        fragment.binding.emptyText.visibility = View.VISIBLE
                    } else {
                        fragment.binding.emptyText.visibility = View.GONE
                    }
                    if (AudioRepository.audios.isEmpty()) {
                        fragment.binding.emptyIcon.visibility = View.VISIBLE
                    } else {
                        fragment.binding.emptyIcon.visibility = View.GONE
                    }
                } else {
                    fragment.audioViewModel.loadAudios()
                }
            }
        }
    }
}
