package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.models.PermissionItem
import com.example.screenmirroring.ui.activities.HomeActivity

/**
 * Action bound to a HomeActivity. A type of 0 builds the permission item list; any other type
 * opens this app's system settings page and returns Unit.
 */
class HomePermissionAction(
    private val activity: HomeActivity,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            // Each PermissionItem takes a title string, an icon resource id and a description
            // string, all resolved through the activity.
            0 -> {
                activity.run {
                    listOf(
                        PermissionItem(
                            getString(2131886705),
                            2131231631,
                            getString(2131886384)
                        ),
                        PermissionItem(
                            getString(2131886896),
                            2131231818,
                            getString(2131886384)
                        ),
                        PermissionItem(
                            getString(2131886151),
                            2131231593,
                            getString(2131886383)
                        ),
                        PermissionItem(
                            getString(2131886387),
                            2131230958,
                            getString(2131886386)
                        ),
                        PermissionItem(
                            getString(2131886295),
                            2131231101,
                            getString(2131886294)
                        ),
                        PermissionItem(
                            getString(2131886168),
                            2131231489,
                            getString(2131886166)
                        )
                    )
                }
            }

            1 -> openSettings()
            2 -> openSettings()
            else -> openSettings()
        }
    }

    /**
     * After opening settings, dismisses a bottom sheet. Type 2 closes permissionBottomSheet; type
     * 1 and any other value close notPermissionBottomSheet.
     */
    private fun openSettings() {
        when (type) {
            1 -> activity.run {
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package" scheme with this packageName points the details screen at this
                    // app itself.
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
