package app.common

import android.content.Context
import app.util.getLog

/** "ClassName#hashCode.method: message" for owner. */
fun logMessage(owner: Any, method: String, message: String = "Invoked"): String = getLog(owner, method, message)

/** The bytes of the named file of the app's assets. */
fun readAssetBytes(context: Context, name: String): ByteArray = context.assets.open(name).use { it.readBytes() }
