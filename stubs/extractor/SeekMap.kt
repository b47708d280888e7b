// Stands in for media3's extractor SeekMap under the renamed name extractor.SeekMap (served media3-extractor).
package extractor

typealias SeekMap = androidx.media3.extractor.SeekMap
