/*
 * Handles the result of a media permission request for the casting activity, with type choosing
 * the case: 0 reads result as a map of video permissions, 1 as a single audio Boolean, and any
 * other value as a map of image permissions. A grant clears the activity's permissionFlag, sets
 * the manage-storage card from the access actually held, and calls the matching granted method on
 * the activity. A full denial raises a per-kind counter in the activity's SharedPreferences,
 * capped at 3. Once that counter passes 2 and no rationale is offered, the activity's
 * permissionBottomSheet is shown, and a first-asked flag is stored.
 */
package app.casting.callbacks

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.util.Log
import activityresult.ResultCallback
import compat.ColorResolver as PermissionCheck
import utils.hide
import utils.show
import app.util2.PermissionUtils
import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity

/**
 * The caller must pair type with the matching result shape: a non-Map result for type 0 or other,
 * or a non-Boolean for type 1, makes the cast throw ClassCastException.
 */
class PermissionResultCallback(private val activity: AllCastingMediaActivity,private val type: Int) : ResultCallback {
    override fun onPermissionResult(result: Any?) {
            when(type){
                0->{
                    val audioPermissionsMapVideo = result as Map<String, Boolean>
                    // Entries are scanned in map order and the first granted one breaks out, so
                    // the denial branch runs only at the last entry when no earlier entry was
                    // granted; an empty map runs neither branch.
                    for ((index, entry) in audioPermissionsMapVideo.entries.withIndex()) {
                        val permission = entry.key
                        val isGranted = entry.value
                        if (isGranted) {
                            Log.d("PermissionRequest", "$permission granted")
                            // Clearing the flag here is the counterpart of FlagSetterRunnable,
                            // which sets it back to true.
                            activity.permissionFlag = false
                            // Full video or image access hides the manage-storage card, and only
                            // the user-selected subset shows it; with neither, the card keeps its
                            // current visibility.
                            if(PermissionCheck.checkPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PERMISSION_GRANTED ||PermissionCheck.checkPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PERMISSION_GRANTED){
                                activity.binding.manageStorageCard.hide()
                            }else  if(PermissionCheck.checkPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PERMISSION_GRANTED){
                                activity.binding.manageStorageCard.show()
                            }
                            // The card is updated before the activity is told, and break makes
                            // this call happen at most once per result.
                            activity.onVideoPermissionsGranted()
                            break
                        } else {
                            // Reaching the last entry means every requested permission was denied
                            if (index == audioPermissionsMapVideo.size - 1) {
                                Log.d("PermissionRequest", "$permission denied")
                                // The SDK level picks both the permission whose rationale is
                                // checked and the preference key the denial is counted under.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // for Android 13 or later
                                    val updatedRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_MEDIA_VIDEO)
                                    // Counting denials: a stored 0 becomes 1, a 2 becomes 3, and a
                                    // 3 becomes 4 and is clamped back to 3, so the stored value
                                    // stays within 0..3; with a null sharedPreferences it starts
                                    // from 0 each time.
                                    var permissionCount = (activity.sharedPreferences?.getInt("videoImagePermissionCount", 0) ?: 0) + 1
                                    if (permissionCount > 2) {
                                        permissionCount = 3
                                    }
                                    // If the count is not saved because prefsEditor is null, every
                                    // denial computes 1 again and the sheet below is never
                                    // reached.
                                    activity.prefsEditor?.putInt("videoImagePermissionCount", permissionCount)?.apply()

                                    // The sheet appears only when no rationale is offered and this
                                    // is at least the third recorded denial: counts 1 and 2 show
                                    // nothing, and 3 shows it.
                                    if (!updatedRationale) {
                                        if(permissionCount>2){
                                            // isAdded keeps the same fragment instance from being
                                            // shown while it is already attached.
                                            if(!activity.permissionBottomSheet.isAdded){
                                                try {
                                                    // The first-asked flag is written only if show()
                                                    // returns normally; any exception from showing is
                                                    // logged and swallowed, leaving the flag unset.
                                                    activity.permissionBottomSheet.show(activity.supportFragmentManager, activity.permissionBottomSheet.tag)
                                                    activity.prefsEditor?.putBoolean("first_time_video_permission_asked", true)?.apply()
                                                } catch (e: java.lang.Exception) {
                                                    Log.e("BottomSheetException", "Error: ${e.message}")
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    // Below Android 13 the single READ_EXTERNAL_STORAGE permission
                                    // is checked, and denials go to a separate
                                    // videoBelow13PermissionCount key; the rest mirrors the branch
                                    // above.
                                    val updatedRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    var permissionCount = (activity.sharedPreferences?.getInt("videoBelow13PermissionCount", 0) ?: 0) + 1
                                    if (permissionCount > 2) {
                                        permissionCount = 3
                                    }
                                    activity.prefsEditor?.putInt("videoBelow13PermissionCount", permissionCount)?.apply()

                                    if (!updatedRationale) {
                                        if(permissionCount>2){
                                            if(!activity.permissionBottomSheet.isAdded){
                                                try {
                                                    activity.permissionBottomSheet.show(activity.supportFragmentManager, activity.permissionBottomSheet.tag)
                                                    activity.prefsEditor?.putBoolean("first_time_video_permission_asked", true)?.apply()
                                                } catch (e: java.lang.Exception) {
                                                    Log.e("BottomSheetException", "Error: ${e.message}")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                1->{
                    // Audio arrives as one Boolean, so there is no loop: a grant clears
                    // permissionFlag and calls onAudioPermissionGranted directly.
                    val audioPermissionsMapAudio = result as Boolean
                    if (audioPermissionsMapAudio) {
                        activity.permissionFlag = false
                        activity.onAudioPermissionGranted()
                    } else {
                        // Audio denials follow the same count-and-clamp rule, but under
                        // audioPermissionCount or audioBelow13PermissionCount, so they are tracked
                        // apart from video and image denials.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val updatedRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_MEDIA_AUDIO)
                            var permissionCount = (activity.sharedPreferences?.getInt("audioPermissionCount", 0) ?: 0) + 1
                            if (permissionCount > 2) {
                                permissionCount = 3
                            }
                            activity.prefsEditor?.putInt("audioPermissionCount", permissionCount)?.apply()

                            if (!updatedRationale) {
                                if(permissionCount>2){
                                    if(!activity.permissionBottomSheet.isAdded){
                                        try {
                                            activity.permissionBottomSheet.show(activity.supportFragmentManager, activity.permissionBottomSheet.tag)
                                            // The audio path records
                                            // first_time_audio_permission_asked instead of the
                                            // video flag.
                                            activity.prefsEditor?.putBoolean("first_time_audio_permission_asked", true)?.apply()
                                        } catch (e: java.lang.Exception) {
                                            Log.e("BottomSheetException", "Error: ${e.message}")
                                        }
                                    }
                                }
                            }
                        }else{
                            // Below Android 13 audio also checks the READ_EXTERNAL_STORAGE
                            // rationale, while keeping its own counter key.
                            val updatedRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            var permissionCount = (activity.sharedPreferences?.getInt("audioBelow13PermissionCount", 0) ?: 0) + 1
                            if (permissionCount > 2) {
                                permissionCount = 3
                            }
                            activity.prefsEditor?.putInt("audioBelow13PermissionCount", permissionCount)?.apply()

                            if (!updatedRationale) {
                                if(permissionCount>2){
                                    if(!activity.permissionBottomSheet.isAdded){
                                        try {
                                            activity.permissionBottomSheet.show(activity.supportFragmentManager, activity.permissionBottomSheet.tag)
                                            activity.prefsEditor?.putBoolean("first_time_audio_permission_asked", true)?.apply()
                                        } catch (e: java.lang.Exception) {
                                            Log.e("BottomSheetException", "Error: ${e.message}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else->{
                    // Every type other than 0 or 1 lands here and walks the map the same way as
                    // the video case, calling onImagePermissionsGranted on the first grant.
                    val audioPermissionsMapVideo = result as Map<String, Boolean>
                    for ((index, entry) in audioPermissionsMapVideo.entries.withIndex()) {
                        val permission = entry.key
                        val isGranted = entry.value
                        if (isGranted) {
                            activity.permissionFlag = false
                            if(PermissionCheck.checkPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PERMISSION_GRANTED ||PermissionCheck.checkPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PERMISSION_GRANTED){
                                activity.binding.manageStorageCard.hide()
                            }else if(PermissionCheck.checkPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PERMISSION_GRANTED){
                                activity.binding.manageStorageCard.show()
                            }
                            // The storage card is updated before this call, as in the video case,
                            // so the activity sees the new card state.
                            activity.onImagePermissionsGranted()
                            Log.d("PermissionRequest", "$permission granted")
                            break
                        } else {
                            // Reaching the last entry means every requested permission was denied
                            if (index == audioPermissionsMapVideo.size - 1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // for Android 13 or later
                                    val updatedRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)
                                    // Image denials on Android 13+ share the
                                    // videoImagePermissionCount key with video, so they count
                                    // toward one threshold: a video denial, then two image
                                    // denials, reaches 3 and shows the sheet.
                                    var permissionCount = (activity.sharedPreferences?.getInt("videoImagePermissionCount", 0) ?: 0) + 1
                                    if (permissionCount > 2) {
                                        permissionCount = 3
                                    }
                                    activity.prefsEditor?.putInt("videoImagePermissionCount", permissionCount)?.apply()

                                    if (!updatedRationale) {
                                        if(permissionCount>2){
                                            if(!activity.permissionBottomSheet.isAdded){
                                                try {
                                                    activity.permissionBottomSheet.show(activity.supportFragmentManager, activity.permissionBottomSheet.tag)
                                                    // Only this flag name separates an image denial from
                                                    // a video one; the counter and the sheet are shared.
                                                    activity.prefsEditor?.putBoolean("first_time_image_permission_asked", true)?.apply()
                                                } catch (e: java.lang.Exception) {
                                                    Log.e("BottomSheetException", "Error: ${e.message}")
                                                }
                                            }

                                        }
                                    }
                                }else{
                                    val updatedRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    // Below Android 13 images also share
                                    // videoBelow13PermissionCount with video, and only
                                    // first_time_image_permission_asked differs.
                                    var permissionCount = (activity.sharedPreferences?.getInt("videoBelow13PermissionCount", 0) ?: 0) + 1
                                    if (permissionCount > 2) {
                                        permissionCount = 3
                                    }
                                    activity.prefsEditor?.putInt("videoBelow13PermissionCount", permissionCount)?.apply()

                                    if (!updatedRationale) {
                                        if(permissionCount>2){
                                            if(!activity.permissionBottomSheet.isAdded){
                                                try {
                                                    activity.permissionBottomSheet.show(activity.supportFragmentManager, activity.permissionBottomSheet.tag)
                                                    activity.prefsEditor?.putBoolean("first_time_image_permission_asked", true)?.apply()
                                                } catch (e: java.lang.Exception) {
                                                    Log.e("BottomSheetException", "Error: ${e.message}")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

    }
}
