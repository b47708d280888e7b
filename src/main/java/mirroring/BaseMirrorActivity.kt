package mirroring

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.cast.ConnectState
import app.service.BrowserStopAction
import app.service.CastIntent
import app.service.ScreenRequest
import app.service.ServiceIntent
import com.example.screenmirroring.chromecast.service.AppService

/**
 * Base of the mirroring screens. It follows the mirroring service's messages
 * ([AppService.messages]) through [onServiceMessage] and, when the service asks for it, gets the
 * user's screen-capture consent and hands it to the service ([CastIntent]); a refusal stops the
 * session. [layoutId] is the screen's layout, [kind] which mirroring screen it is.
 */
open class BaseMirrorActivity(val layoutId: Int, val kind: Int) : AppCompatActivity() {

    private var consentPending = false

    private val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            consentPending = false
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                CastIntent(data).send(this)
            } else {
                BrowserStopAction.send(this)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        consentPending = savedInstanceState?.getBoolean(KEY_CONSENT_PENDING) ?: false
        AppService.messages.observe(this) { onServiceMessage(it) }
        handleRequest(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleRequest(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CONSENT_PENDING, consentPending)
    }

    /** A message of the mirroring service; the service's consent request is answered here. */
    open fun onServiceMessage(serviceMessage: ConnectState) {
        if (serviceMessage == AppService.CaptureRequest) requestCaptureConsent()
    }

    private fun handleRequest(intent: Intent?) {
        @Suppress("DEPRECATION")
        val request = intent?.getParcelableExtra<ServiceIntent>("EXTRA_PARCELABLE")
        if (request == ScreenRequest && AppService.messages.value == AppService.CaptureRequest) {
            requestCaptureConsent()
        }
    }

    /** Shows the system's screen-capture consent, once at a time. */
    fun requestCaptureConsent() {
        if (consentPending) return
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        consentPending = true
        try {
            consentLauncher.launch(manager.createScreenCaptureIntent())
        } catch (e: Exception) {
            consentPending = false
            BrowserStopAction.send(this)
        }
    }

    private companion object {
        const val KEY_CONSENT_PENDING = "mirror_consent_pending"
    }
}
