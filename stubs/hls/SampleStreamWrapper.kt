// Stands in for media3's renamed HlsSampleStreamWrapper (hls.SampleStreamWrapper): its callback, whose target is the owning period.
package hls

class SampleStreamWrapper(@JvmField val callback: Callback) {
    class Callback(@JvmField val target: Any?)
}
