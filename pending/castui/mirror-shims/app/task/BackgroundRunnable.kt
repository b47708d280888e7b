package app.task
// MIRROR-ONLY SHIM (castui): mode 1 of the real BackgroundRunnable (renamed Lottie calls as plain ones).
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.tasks.DispatchRunnable
import com.airbnb.lottie.LottieAnimationView
import com.connectsdk.device.ConnectableDevice
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
internal class BackgroundRunnable(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val mode: Int) : Runnable {
    override fun run() {
        val lottie = first as LottieAnimationView
        val label = second as TextView
        val activity = third as DevicesDiscoveryActivity
        lottie.playAnimation()
        lottie.repeatCount = 0
        label.text = activity.getString(2131886272)
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fourth as Dialog, activity, fifth as ConnectableDevice, 21), 2000)
    }
}
