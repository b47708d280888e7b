package app.nordelio

import android.view.View
import utils.setSafeClickListener

/** Runs [action] on a click, ignoring clicks that follow the previous one too closely. */
fun View.clickWithDebounce(action: () -> Unit) {
    setSafeClickListener { action() }
}
