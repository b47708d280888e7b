// Stands in for a renamed Crashlytics queue-file internal (storage.ElementInputStream): the bytes of one stored element.
package storage

import java.io.InputStream

abstract class ElementInputStream : InputStream()
