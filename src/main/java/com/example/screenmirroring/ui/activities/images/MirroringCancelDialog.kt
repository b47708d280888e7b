package com.example.screenmirroring.ui.activities.images

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.example.screenmirroring.R

/**
 * Shown instead of the paywall while screen mirroring runs: tells the user how mirroring is
 * stopped; OK runs [onConfirm] (the screens open the how-to-use guide), Cancel just closes.
 */
fun Activity.showMirroringCancelDialog(onConfirm: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(R.string.how_do_i_stop_mirroring_once_im_done)
        .setMessage(R.string.stop_mirroring_content)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}
