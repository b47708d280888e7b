// Stands in for media3's VideoSize under the renamed name media.VideoSize (served media3-common).
package media

typealias VideoSize = androidx.media3.common.VideoSize
