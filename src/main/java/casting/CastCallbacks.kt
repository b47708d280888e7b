package casting

import app.media.MediaList

/** The casting screens' shared callbacks, as the pick-a-TV task names them; DEFAULT is the list owner it hands to castMedia. */
object CastCallbacks : MediaList {
    @JvmField
    val DEFAULT: MediaList = this
}
