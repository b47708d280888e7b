package app.ui.handlers

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.Vw
import tasks.Task
import tasks.TaskContinuation

/**
 * One callback class shared by several screens; [kind] picks what it does for [target].
 * Kinds 8 (app.audio2.AudioListFragment) and 10 (app.lifecycle.AudioFragment) receive the media
 * permission result and hand it to the fragment's own handling of request 5052: granted loads the
 * list, denied shows the permission sheet.
 */
class MultiTaskHandler(@JvmField val kind: Int, @JvmField val target: Any) : ActivityResultCallback<Boolean>, TaskContinuation {

    override fun onActivityResult(result: Boolean) {
        when (kind) {
            8, 10 -> {
                val grant = if (result) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                val fragment = target as Fragment
                fragment.onRequestPermissionsResult(MEDIA_PERMISSION_REQUEST, arrayOf<String>(), intArrayOf(grant))
            }
        }
    }

    /** Kind 29 (app.config.ConfigTaskAdapter, Remote Config fetch): once the fetched values are stored, the task's
     * result is the fetch response (target). */
    override fun then(task: Task): Any? = when (kind) {
        29 -> Vw.D(target)
        else -> throw UnsupportedOperationException("MultiTaskHandler kind $kind is no task continuation")
    }

    companion object {
        /** The request code both audio fragments handle in onRequestPermissionsResult. */
        const val MEDIA_PERMISSION_REQUEST = 5052
    }
}
