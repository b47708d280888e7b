// Stands in for media3's SeekMap.Unseekable under the renamed name extractor.UnseekableSeekMap (served media3-extractor).
package extractor

typealias UnseekableSeekMap = androidx.media3.extractor.SeekMap.Unseekable
