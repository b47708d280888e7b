package allimages

import com.example.screenmirroring.chromecast.ScreenStreamApp

/** The images screens' name for the app's Application class. */
typealias MyApplication = ScreenStreamApp

/** When the last image preview was opened (System.currentTimeMillis), 0 before the first one. */
@Volatile
private var timePhotoPreview: Long = 0L

/** The stamp the images grid compares with now, to open at most one preview per 8 seconds. */
fun MyApplication.getTimePhotoPreview(): Long = timePhotoPreview

fun MyApplication.setTimePhotoPreview(time: Long) {
    timePhotoPreview = time
}
