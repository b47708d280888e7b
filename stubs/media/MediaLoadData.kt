// Stands in for media3's MediaLoadData under the renamed name media.MediaLoadData (served media3-exoplayer).
package media

typealias MediaLoadData = androidx.media3.exoplayer.source.MediaLoadData
