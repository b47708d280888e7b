/*
 * Function object that either supplies the permission list shown to the user or sends the user to
 * this app's system settings page, chosen by type. With type 0, invoke returns the list
 * ItemListFactory.create builds from four PermissionItems; any other type opens the settings page
 * and returns Unit. openAppSettings branches on type again to choose which of the activity's two
 * bottom sheets it dismisses after launching settings.
 */
package app.casting.callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.collections.ItemListFactory
import app.models.PermissionItem
import com.example.screenmirroring.tvcasting.R
import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity
import kotlin.jvm.functions.Function0

class SettingsFunction(private val activity: AllCastingMediaActivity,private val type: Int): Function0<Any> {
    override fun invoke(): Any {
       when(type){
           0->{
               // Strings are resolved through the activity on each call, and photos and videos
               // share the same storage rationale text.
               return ItemListFactory.create(
                   PermissionItem(activity.getString(R.string.str_photos), R.drawable.storage_icon, activity.getString(R.string.str_storage_rationale)),
                   PermissionItem(activity.getString(R.string.str_videos), R.drawable.ic_permission_videos, activity.getString(R.string.str_storage_rationale)),
                   PermissionItem(activity.getString(R.string.speaker), R.drawable.speaker, activity.getString(R.string.str_audio_rationale)),
                   PermissionItem(activity.getString(R.string.str_location_title), R.drawable.location_icon, activity.getString(R.string.str_location_rationale_2)))
           }
           1->{
               openAppSettings()
               return Unit
           }
           else->{
               openAppSettings()
               return Unit
           }
       }
    }

    /**
     * Type 1 dismisses permissionBottomSheet, and any other type, including 0 if this is called
     * directly, dismisses notPermissionBottomSheet.
     */
    fun openAppSettings() {
        when(type){
            1->{
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package URI carrying this app's package name makes
                    // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page.
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
                // The sheet is dismissed only after startActivity returns; if starting the
                // settings screen throws, the sheet stays open.
                activity.permissionBottomSheet.dismiss()
            }
            else->{
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
                activity.notPermissionBottomSheet.dismiss()
            }
        }
    }
}
