package app.media

/** The image list last loaded for the gallery screens; emptied before media access is asked again. */
object ImageListHolder {
    @JvmStatic
    var items: List<Any?> = emptyList()
}

/** The video list last loaded for the video screens; emptied before media access is asked again. */
object VideoListHolder {
    @JvmStatic
    var items: List<Any?> = emptyList()
}
