// Stands in for media3's Timeline under the renamed name media.Timeline (served media3-common).
package media

typealias Timeline = androidx.media3.common.Timeline
