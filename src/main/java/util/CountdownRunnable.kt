package util

import com.example.screenmirroring.ui.activities.LauncherActivityWithIdentifier

/**
 * A posted timeout; [kind] 27 is the splash's fallback: when neither consent nor the app-open ad
 * has moved the splash on within its delay, it goes on to the next screen.
 */
class CountdownRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            27 -> (target as LauncherActivityWithIdentifier).navigateToNextScreen()
        }
    }
}
