/*
 * Serves as a callback for HomeActivity whose result depends on type. Type 0 builds a list of six
 * permission entries, each made from a title string, an icon drawable and a description string.
 * Every other type opens the system app-details settings page for this package, then dismisses one
 * of the activity's bottom sheets and returns Unit.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.models.PermissionItem
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.HomeActivity

class HomePermissionAction(
    private val activity: HomeActivity,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Inside run, getString and packageName resolve against the activity; the photos
                // and videos entries share the storage description, while the other four each use
                // their own.
                activity.run {
                    listOf(
                        PermissionItem(
                            getString(R.string.permission_photos_title),
                            R.drawable.ic_permission_photos,
                            getString(R.string.permission_storage_description)
                        ),
                        PermissionItem(
                            getString(R.string.permission_videos_title),
                            R.drawable.ic_permission_videos,
                            getString(R.string.permission_storage_description)
                        ),
                        PermissionItem(
                            getString(R.string.permission_audio_title),
                            R.drawable.ic_permission_audio,
                            getString(R.string.permission_audio_description)
                        ),
                        PermissionItem(
                            getString(R.string.permission_item4_title),
                            R.drawable.ic_permission_item4,
                            getString(R.string.permission_item4_description)
                        ),
                        PermissionItem(
                            getString(R.string.permission_item5_title),
                            R.drawable.ic_permission_item5,
                            getString(R.string.permission_item5_description)
                        ),
                        PermissionItem(
                            getString(R.string.permission_item6_title),
                            R.drawable.ic_permission_item6,
                            getString(R.string.permission_item6_description)
                        )
                    )
                }
            }

            // Types 1, 2 and any other non-zero value all reach openSettings, which returns Unit,
            // so invoke yields either a List<PermissionItem> or Unit behind its Any return type.
            1 -> openSettings()
            2 -> openSettings()
            else -> openSettings()
        }
    }

    private fun openSettings() {
        // The second branch on type only decides which sheet closes: type 2 dismisses
        // permissionBottomSheet, while 1 and any other value dismiss notPermissionBottomSheet.
        when (type) {
            1 -> activity.run {
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package-scheme URI carrying this app's package name points the settings
                    // screen at this app's own details page.
                    data = Uri.fromParts("package", packageName, null)
                })
                notPermissionBottomSheet.dismiss()
            }

            2 -> activity.run {
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                })
                permissionBottomSheet.dismiss()
            }

            else -> activity.run {
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                })
                notPermissionBottomSheet.dismiss()
            }
        }
    }
}
