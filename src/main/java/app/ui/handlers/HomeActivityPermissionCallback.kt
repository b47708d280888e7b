/*
 * Sends each activity-result launcher's output from HomeActivity to one branch, picked by the
 * caseId this callback was built with rather than by the type of the result. One branch shows a
 * toast on an OK result. Another reads a picked document's size and display name and opens it in
 * PdfViewerActivity if it is at most 50 MiB. The rest react to grants or denials of video, audio,
 * photo and notification permissions. Those branches share the activity's preferences, counting
 * denials and recording when the bottom sheet was shown. A grant calls back into the activity's
 * open methods.
 */
package app.ui.handlers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.util2.EmailBodyBuilder
import app.util2.PermissionUtils
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.mirrorpdfviewer.PdfViewerActivity

// Handles activity and permission results for HomeActivity; caseId selects which one.
class HomeActivityPermissionCallback(
    private val activity: HomeActivity, private val caseId: Int
) : ActivityResultCallback<Any?> {

    /**
     * caseId must match the launcher this instance was registered with. Cases 0 and 1 cast data to
     * ActivityResult, cases 2 and 5 cast it to a Map of permission name to grant flag, and every
     * other value casts it to Boolean. A result of the wrong type throws ClassCastException at the
     * cast, before any branch logic runs.
     */
    override fun onActivityResult(data: Any?) {
        when (caseId) {
            0 -> {
                val result = data as ActivityResult
                // Any result code other than RESULT_OK, including a cancel, leaves the screen
                // untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    val message =
                        activity.getString(com.example.screenmirroring.R.string.manageFile)
                    ViewUtils.showToast(activity, message, Toast.LENGTH_LONG)
                }
            }

            1 -> {
                val result = data as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // This local shadows the callback parameter named data. From here on, data is
                    // the returned Intent, which may be null; in that case uri is null and no
                    // query runs.
                    val data = result.data
                    val uri = data?.data
                    var fileSize: Long? = null
                    var title: String? = null

                    uri?.let {
                        // The null projection asks the provider for all columns. A null cursor
                        // leaves both fileSize and title null.
                        val cursor = activity.contentResolver.query(it, null, null, null, null)
                        cursor?.use { c ->
                            if (c.moveToFirst()) {
                                // getColumnIndex returns -1 when the provider does not expose a
                                // column, and the checks below use that to skip the read. Only the
                                // first row is ever read.
                                val sizeIndex = c.getColumnIndex(OpenableColumns.SIZE)
                                val titleIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                                if (sizeIndex != -1) {
                                    fileSize = c.getLong(sizeIndex)
                                }
                                if (titleIndex != -1) {
                                    title = c.getString(titleIndex)
                                }
                            }
                        }
                        cursor?.close()
                    }

                    // When no size was read, for example because the intent carried no URI or the
                    // provider has no SIZE column, the branch ends silently with neither the
                    // viewer nor a toast.
                    if (fileSize != null) {
                        // The limit is 50 * 1024 * 1024 = 52,428,800 bytes, computed as an Int and
                        // compared against the Long size. A file of exactly 52,428,800 bytes still
                        // opens, while one of 52,428,801 bytes shows the toast.
                        if (fileSize!! <= (50 * 1024 * 1024)) {
                            val intentx = Intent(activity, PdfViewerActivity::class.java).apply {
                                // uri cannot be null here, because fileSize is only ever set
                                // inside the uri?.let block. The URI is passed as a string, so the
                                // receiving activity has to parse it back.
                                putExtra("pdfUri", uri.toString())
                                // title is null when no row or no display name was read.
                                putExtra("documentTitle", title)
                            }
                            activity.startActivity(intentx)
                        } else {
                            val toastMessage =
                                activity.getString(com.example.screenmirroring.R.string.fileSizeMustBeLessthan50mb)
                            ViewUtils.showToast(activity, toastMessage, Toast.LENGTH_SHORT)
                        }
                    }
                }
            }

            // Handles a multiple-permission result and treats the group as granted as soon as any
            // one entry is granted.
            2 -> {
                val map = data as Map<String, Boolean>
                // return inside this inline forEachIndexed lambda leaves onActivityResult itself,
                // so at most one granted entry is acted on, and an empty map does nothing. For
                // example, {VIDEO=false, IMAGES=true} skips the first entry and then takes the
                // granted path on the second. If every entry is denied, only the last one runs the
                // denial handling, exactly once.
                map.entries.forEachIndexed { index, entry ->
                    val permissionName = entry.key
                    val isGranted = entry.value
                    if (isGranted) {
                        Log.d("PermissionRequest", "$permissionName granted")
                        activity.firstLaunch = false

                        // Card rule: the card is hidden when either READ_MEDIA_VIDEO or
                        // READ_MEDIA_IMAGES is granted. It is shown when both are missing but
                        // READ_MEDIA_VISUAL_USER_SELECTED is granted. It is left as it was when
                        // none of the three is granted.
                        if (ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.READ_MEDIA_VIDEO
                            ) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.READ_MEDIA_IMAGES
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            if (ContextCompat.checkSelfPermission(
                                    activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                ViewUtils.show(activity.binding.manageStorageCard)
                            }
                        } else {
                            ViewUtils.hide(activity.binding.manageStorageCard)
                        }

                        // openVideos runs after the card visibility is settled, even when only the
                        // user-selected grant was given.
                        activity.openVideos()
                        // Exit callback/loop once the first granted permission is found
                        return
                    } else {
                        // Only handle when it's the last permission in the list
                        if (index == map.size - 1) {
                            Log.d("PermissionRequest", "$permissionName denied")
                            // Denials are counted under different preference keys on API 33+ and
                            // on older devices. A change of SDK level therefore reads the other
                            // key's count.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // For Android 13+ (API 33+), read the READ_MEDIA_VIDEO rationale flag
                                val showRationale = PermissionUtils.shouldShowRationale(
                                    activity, Manifest.permission.READ_MEDIA_VIDEO
                                )
                                // videoImagePermissionCount is also incremented by cases 3, 5 and
                                // 6. Photo denials therefore move the video count toward the
                                // bottom-sheet threshold, and video denials move the photo count.
                                var permissionCount =
                                    activity.sharedPrefs.getInt("videoImagePermissionCount", 0)
                                permissionCount += 1

                                // The stored count goes 0→1→2→3 and then stays at 3 (3 becomes 4
                                // and is clamped back). The sheet condition below first holds on
                                // the third counted denial.
                                if (permissionCount > 2) permissionCount = 3
                                // apply writes to disk asynchronously but updates the in-memory
                                // preferences at once, so the next result reads the new count.
                                activity.sharedPrefsEditor.putInt(
                                    "videoImagePermissionCount", permissionCount
                                ).apply()

                                // The sheet appears only when the rationale flag is false and the
                                // count has reached 3. On the first two denials, nothing visible
                                // happens in this branch.
                                if (!showRationale && permissionCount > 2) {
                                    // Show the permission bottom sheet
                                    val bottomSheet = activity.permissionBottomSheet
                                    // isAdded prevents a second show call while the same sheet
                                    // fragment is already attached.
                                    if (!bottomSheet.isAdded) {
                                        try {
                                            bottomSheet.show(
                                                activity.supportFragmentManager, bottomSheet.tag
                                            )
                                            // The asked flag is set only after show returns
                                            // without throwing. Cases 3 and 6 read these
                                            // first_time_*_asked flags to choose between
                                            // re-requesting and showing the sheet.
                                            activity.sharedPrefsEditor.putBoolean(
                                                "first_time_video_permission_asked", true
                                            ).apply()
                                        } catch (ex: Exception) {
                                            // An exception from show is logged and swallowed. The
                                            // incremented count has already been stored, and the
                                            // asked flag stays unchanged.
                                            EmailBodyBuilder.logError(
                                                ex, StringBuilder("Error: "), "BottomSheetException"
                                            )
                                        }
                                    }
                                }

                            } else {
                                // Below Android 13 (API < 33), read the READ_EXTERNAL_STORAGE rationale flag
                                val showRationale = PermissionUtils.shouldShowRationale(
                                    activity, Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                // This follows the same flow as the API 33+ branch but uses
                                // READ_EXTERNAL_STORAGE and videoBelow13PermissionCount, which
                                // case 5 also increments.
                                var permissionCount =
                                    activity.sharedPrefs.getInt("videoBelow13PermissionCount", 0)
                                permissionCount += 1

                                if (permissionCount > 2) permissionCount = 3
                                activity.sharedPrefsEditor.putInt(
                                    "videoBelow13PermissionCount", permissionCount
                                ).apply()

                                if (!showRationale && permissionCount > 2) {
                                    // Show the permission bottom sheet
                                    val bottomSheet = activity.permissionBottomSheet
                                    if (!bottomSheet.isAdded) {
                                        try {
                                            bottomSheet.show(
                                                activity.supportFragmentManager, bottomSheet.tag
                                            )
                                            activity.sharedPrefsEditor.putBoolean(
                                                "first_time_video_permission_asked", true
                                            ).apply()
                                        } catch (ex: Exception) {
                                            EmailBodyBuilder.logError(
                                                ex, StringBuilder("Error: "), "BottomSheetException"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                // Single video permission result, delivered as a Boolean.
                val isGranted = data as Boolean
                if (isGranted) {
                    activity.firstLaunch = false
                    // Unlike case 2, there is no card update here; a grant goes straight to
                    // openVideos.
                    activity.openVideos()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+ (API 33+) logic
                    val showRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_MEDIA_VIDEO)
                    // This shares videoImagePermissionCount with cases 2, 5 and 6 and clamps it to
                    // 3 the same way.
                    var permissionCount = activity.sharedPrefs.getInt("videoImagePermissionCount", 0)
                    permissionCount += 1

                    // Limit the count to a maximum of 3
                    if (permissionCount > 2) permissionCount = 3
                    activity.sharedPrefsEditor.putInt("videoImagePermissionCount", permissionCount).apply()

                    // Ask again while the count is below the limit and the user was asked before
                    if (!showRationale && activity.sharedPrefs.getBoolean("first_time_video_permission_asked",
                            false) && permissionCount < 2) {
                        // Reached only when the rationale flag is false,
                        // first_time_video_permission_asked is true, and the new count is 1,
                        // meaning the stored count was 0 before this denial. A stored 1 gives 2
                        // and falls through to the sheet. The answer to this request arrives in
                        // the activity's onRequestPermissionsResult with code 5050, not in this
                        // callback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.requestPermissions(
                                arrayOf(Manifest.permission.READ_MEDIA_VIDEO),
                                5050
                            )
                        } else {
                            activity.requestPermissions(
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                5050
                            )
                        }
                        // Returning here skips the bottom sheet, so only the system dialog
                        // appears.
                        return
                    } else {
                        // Show the permission bottom sheet
                        if (!activity.permissionBottomSheet.isAdded) {
                            // Every other API 33+ denial lands here, including counts of 2 and 3.
                            // For example, a first denial while the asked flag is unset shows the
                            // sheet immediately, sooner than case 2's three-denial threshold.
                            try {
                                activity.permissionBottomSheet.show(
                                    activity.supportFragmentManager, activity.permissionBottomSheet.tag
                                )
                                activity.sharedPrefsEditor.putBoolean("first_time_video_permission_asked", true).apply()
                            } catch (ex: Exception) {
                                EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                            }
                        }
                    }
                } else {
                    // Below Android 13 (API < 33)
                    val showRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    // Below API 33 no count is kept. The permission is re-requested when the
                    // rationale flag is true and the video-asked flag is set; otherwise the sheet
                    // below is shown.
                    if (showRationale && activity.sharedPrefs.getBoolean("first_time_video_permission_asked", false)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.requestPermissions(
                                arrayOf(Manifest.permission.READ_MEDIA_VIDEO),
                                5050
                            )
                        } else {
                            activity.requestPermissions(
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                5050
                            )
                        }
                        return
                    }

                    // Reached whenever the rationale flag is false or the video-asked flag has not
                    // been set.
                    if (!activity.permissionBottomSheet.isAdded) {
                        try {
                            activity.permissionBottomSheet.show(
                                activity.supportFragmentManager, activity.permissionBottomSheet.tag
                            )
                            activity.sharedPrefsEditor.putBoolean("first_time_video_permission_asked", true).apply()
                        } catch (ex: Exception) {
                            EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                        }
                    }
                }
            }

            4 -> {
                // Single audio permission result, delivered as a Boolean.
                val isGranted = data as Boolean
                if (isGranted) {
                    // Mark the first launch as complete
                    activity.firstLaunch = false
                    activity.openAudios()
                } else {
                    // Audio keeps its own counters and its own first_time_audio_permission_asked
                    // flag, separate from the video and photo state. This file only writes that
                    // flag and never reads it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Android 13+ (API 33+)
                        val showRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_MEDIA_AUDIO)
                        var permissionCount =
                            activity.sharedPrefs.getInt("audioPermissionCount", 0)
                        permissionCount++

                        // Limit permission ask count to max 3
                        if (permissionCount > 2) permissionCount = 3

                        activity.sharedPrefsEditor.putInt("audioPermissionCount", permissionCount)
                            .apply()

                        // Unlike cases 3 and 6, there is no re-request path. The first and second
                        // denials only update the count, and the sheet can appear from the third.
                        if (!showRationale && permissionCount > 2) {
                            // Show the permission bottom sheet
                            if (!activity.permissionBottomSheet.isAdded) {
                                try {
                                    activity.permissionBottomSheet.show(
                                        activity.supportFragmentManager,
                                        activity.permissionBottomSheet.tag
                                    )
                                    activity.sharedPrefsEditor.putBoolean(
                                        "first_time_audio_permission_asked", true
                                    ).apply()
                                } catch (ex: Exception) {
                                    EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                                }
                            }
                        }

                    } else {
                        // For below API 33
                        val showRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        // Older devices count under audioBelow13PermissionCount, while the
                        // rationale check uses READ_EXTERNAL_STORAGE, the same permission the
                        // video and photo branches check below API 33.
                        var permissionCount =
                            activity.sharedPrefs.getInt("audioBelow13PermissionCount", 0)
                        permissionCount++

                        // Limit permission ask count to max 3
                        if (permissionCount > 2) permissionCount = 3

                        activity.sharedPrefsEditor.putInt(
                            "audioBelow13PermissionCount", permissionCount
                        ).apply()

                        if (!showRationale && permissionCount > 2) {
                            // Show the permission bottom sheet
                            if (!activity.permissionBottomSheet.isAdded) {
                                try {
                                    activity.permissionBottomSheet.show(
                                        activity.supportFragmentManager,
                                        activity.permissionBottomSheet.tag
                                    )
                                    activity.sharedPrefsEditor.putBoolean(
                                        "first_time_audio_permission_asked", true
                                    ).apply()
                                } catch (ex: Exception) {
                                    EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                                }
                            }
                        }
                    }
                }
            }

            // Photo counterpart of case 2. It uses the same any-granted loop and card rule, but a
            // grant opens photos and the denial path writes first_time_image_permission_asked.
            5 -> {
                val map = data as Map<String, Boolean>
                map.entries.forEachIndexed { index, entry ->
                    val permissionName = entry.key
                    val isGranted = entry.value
                    if (isGranted) {
                        // firstLaunch is cleared on any granted entry, before the card visibility
                        // check.
                        activity.firstLaunch = false // Mark first launch done
                        if (ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.READ_MEDIA_VIDEO
                            ) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.READ_MEDIA_IMAGES
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {

                            if (ContextCompat.checkSelfPermission(
                                    activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                ViewUtils.show(activity.binding.manageStorageCard)
                            }
                        } else {
                            ViewUtils.hide(activity.binding.manageStorageCard)
                        }

                        activity.openPhotos()
                        // Exit after first granted permission handled
                        Log.d("PermissionRequest", "$permissionName granted")
                        // Logging happens after openPhotos here, the reverse of case 2's order.
                        // The return still ends onActivityResult after the first granted entry.
                        return
                    } else {
                        // Denied entries that are not last are ignored. With a single-entry map, a
                        // denial reaches this path right away.
                        if (index == map.size - 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Android 13+ (API 33) and above
                                val showRationale = PermissionUtils.shouldShowRationale(
                                    activity, Manifest.permission.READ_MEDIA_IMAGES
                                )
                                // This count is the same key cases 2, 3 and 6 use, so photo and
                                // video denials add up toward one threshold. The rationale check
                                // here uses READ_MEDIA_IMAGES rather than READ_MEDIA_VIDEO.
                                var permissionCount =
                                    activity.sharedPrefs.getInt("videoImagePermissionCount", 0)
                                permissionCount += 1
                                if (permissionCount > 2) permissionCount = 3

                                activity.sharedPrefsEditor.putInt(
                                    "videoImagePermissionCount", permissionCount
                                ).apply()

                                if (!showRationale && permissionCount > 2) {
                                    if (!activity.permissionBottomSheet.isAdded) {
                                        try {
                                            activity.permissionBottomSheet.show(
                                                activity.supportFragmentManager,
                                                activity.permissionBottomSheet.tag
                                            )
                                            activity.sharedPrefsEditor.putBoolean(
                                                "first_time_image_permission_asked", true
                                            ).apply()
                                        } catch (ex: Exception) {
                                            EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                                        }
                                    }
                                }

                            } else {
                                // Below Android 13 (API 32 and below)
                                val showRationale = PermissionUtils.shouldShowRationale(
                                    activity, Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                // videoBelow13PermissionCount is shared with case 2, so photo
                                // denials on older devices also count toward the video threshold.
                                var permissionCount =
                                    activity.sharedPrefs.getInt("videoBelow13PermissionCount", 0)
                                permissionCount += 1
                                if (permissionCount > 2) permissionCount = 3

                                activity.sharedPrefsEditor.putInt(
                                    "videoBelow13PermissionCount", permissionCount
                                ).apply()

                                if (!showRationale && permissionCount > 2) {
                                    if (!activity.permissionBottomSheet.isAdded) {
                                        try {
                                            activity.permissionBottomSheet.show(
                                                activity.supportFragmentManager,
                                                activity.permissionBottomSheet.tag
                                            )
                                            activity.sharedPrefsEditor.putBoolean(
                                                "first_time_image_permission_asked", true
                                            ).apply()
                                        } catch (ex: Exception) {
                                            EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            6 -> {
                // Single photo permission result, delivered as a Boolean.
                val isGranted = data as Boolean
                if (isGranted) {
                    // Mark first launch or initial setup complete
                    activity.firstLaunch = false
                    activity.openPhotos()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Android 13+ (API 33)
                        val showRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)
                        var permissionCount =
                            activity.sharedPrefs.getInt("videoImagePermissionCount", 0)
                        permissionCount += 1

                        if (permissionCount > 2) permissionCount = 3
                        activity.sharedPrefsEditor.putInt("videoImagePermissionCount", permissionCount)
                            .apply()

                        // This branch re-requests when the rationale flag is true, while case 3
                        // re-requests when it is false. With the flag true, the image-asked flag
                        // set, and a stored count of 0 (new count 1), READ_MEDIA_IMAGES is asked
                        // again. Every other combination shows the sheet.
                        if (showRationale && activity.sharedPrefs.getBoolean(
                                "first_time_image_permission_asked", false
                            ) && permissionCount < 2
                        ) {
                            // Re-request permission once more (if under limit)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // This request uses code 5051, while the video branches use 5050.
                                // Both answers go to the activity, not to this callback.
                                activity.requestPermissions(
                                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                    5051
                                )
                            } else {
                                activity.requestPermissions(
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    5051
                                )
                            }
                            return
                        } else {
                            // Show the permission bottom sheet
                            if (!activity.permissionBottomSheet.isAdded) {
                                try {
                                    activity.permissionBottomSheet.show(
                                        activity.supportFragmentManager,
                                        activity.permissionBottomSheet.tag
                                    )
                                    activity.sharedPrefsEditor.putBoolean(
                                        "first_time_image_permission_asked", true
                                    ).apply()
                                } catch (ex: Exception) {
                                    EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                                }
                            }
                        }

                    } else {
                        // Below Android 13 (API 32 and below)
                        val showRationale = PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)

                        // Below API 33, as in case 3, no count is kept. A true rationale flag
                        // together with the image-asked flag leads to a re-request; otherwise the
                        // sheet is shown.
                        if (showRationale && activity.sharedPrefs.getBoolean(
                                "first_time_image_permission_asked", false
                            )
                        ) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity.requestPermissions(
                                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                    5051
                                )
                            } else {
                                activity.requestPermissions(
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    5051
                                )
                            }
                            return
                        }

                        // Show the permission bottom sheet
                        if (!activity.permissionBottomSheet.isAdded) {
                            // A successful show sets the image-asked flag, which makes the
                            // re-request paths in this case reachable on a later denial.
                            try {
                                activity.permissionBottomSheet.show(
                                    activity.supportFragmentManager,
                                    activity.permissionBottomSheet.tag
                                )
                                activity.sharedPrefsEditor.putBoolean(
                                    "first_time_image_permission_asked", true
                                ).apply()
                            } catch (ex: Exception) {
                                EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                            }
                        }
                    }
                }
            }

            else -> {
                // Every caseId outside 0 to 6 is handled as the notification permission result. A
                // grant does nothing, and on devices below API 33 a denial does nothing either.
                val isGranted = data as Boolean
                if (!isGranted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // This branch calls the activity's own
                        // shouldShowRequestPermissionRationale instead of PermissionUtils. It
                        // keeps no counter and writes no asked flag.
                        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // The answer to this renewed request reaches the activity under
                                // code 5053.
                                activity.requestPermissions(
                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 5053
                                )
                            }

                        } else {
                            // When the rationale flag is false, the separate
                            // notPermissionBottomSheet is shown, with the same isAdded guard and
                            // error logging as the other sheets.
                            if (!activity.notPermissionBottomSheet.isAdded) {
                                try {
                                    activity.notPermissionBottomSheet.show(
                                        activity.supportFragmentManager,
                                        activity.notPermissionBottomSheet.tag
                                    )
                                } catch (ex: Exception)  {
                                    EmailBodyBuilder.logError(ex, StringBuilder("Error: "), "BottomSheetException")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
