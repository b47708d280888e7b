// Stands in for media3's renamed AudioBecomingNoisyReceiver (receivers.HandlerReceiver): on ACTION_AUDIO_BECOMING_NOISY, tells the listener on the handler's thread.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler

class HandlerReceiver(
    @JvmField val owner: Any?,
    private val handler: Handler?,
    private val listener: ReceiverListener?
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != AudioManager.ACTION_AUDIO_BECOMING_NOISY) return
        val target = listener ?: return
        if (handler == null) target.onAudioBecomingNoisy() else handler.post { target.onAudioBecomingNoisy() }
    }
}
