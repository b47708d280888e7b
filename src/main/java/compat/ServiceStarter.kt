package compat

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts a service that must put itself in the foreground once started. */
object ServiceStarter {
    fun startForeground(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
