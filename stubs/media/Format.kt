// Stands in for media3's Format under the renamed name media.Format (served media3-common).
package media

typealias Format = androidx.media3.common.Format
