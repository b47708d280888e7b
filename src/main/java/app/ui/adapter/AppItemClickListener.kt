/*
 * Handles a tap on an app card's action button: it launches the app for subscription or lifetime
 * holders and opens the premium screen for everyone else, behind a debounce shared by all cards.
 */
package app.ui.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads3.PurchaseManager
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import utils.ViewUtils

class AppItemClickListener(
    val adapter: AppListAdapter,
    val position: Int,
    val itemIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = this.adapter
        val now = System.currentTimeMillis()
        // A tap within 500 ms of the last accepted one is dropped without resetting the timer;
        // lastClickTime lives on the adapter, so every card shares one window.
        if (now - adapter.lastClickTime < adapter.clickIntervalMs) return
        val context = adapter.activity
        val packageManager = context.packageManager

        val clickPosition = position
        val adapterItems = adapter.items
        // itemIndex is the already remapped list index, while position is only checked against
        // NO_POSITION.
        if (clickPosition == RecyclerView.NO_POSITION || adapterItems?.get(itemIndex) == null) {
            adapter.lastClickTime = now
            return
        }

        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            val launchIntent = packageManager.getLaunchIntentForPackage(adapterItems[itemIndex].packageName)
            // A package with no launch intent opens nothing, yet the tap still counts for the
            // debounce.
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
            }
        } else {
            val intent = Intent(context, PremiumScreen2Activity::class.java)
            ViewUtils.openActivity(context, intent)
        }
        adapter.lastClickTime = now
    }
}
