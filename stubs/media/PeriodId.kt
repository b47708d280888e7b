// Stands in for media3's MediaSource.MediaPeriodId under the renamed name media.PeriodId (served media3-exoplayer).
package media

typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
