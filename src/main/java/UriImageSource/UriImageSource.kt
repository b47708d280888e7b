package UriImageSource

import android.net.Uri

/** An image to show, read from a content or file [uri]. */
class UriImageSource(val uri: Uri)
