package app.seekbar

import android.widget.SeekBar
import com.afollestad.materialdialogs.color.view.ObservableSeekBar

/**
 * Every progress change throws ClassCastException if owner is not an ObservableSeekBar.
 */
internal class ObservableSeekBarListener(private val owner: Any?) : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // No progress callback is forwarded; only the owner's type is checked.
        owner as ObservableSeekBar
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
