// Stands in for media3's renamed MediaSourceHolder (player.MediaSourceHolder): a playlist entry and the timeline it currently has.
package player

import media.Timeline

class MediaSourceHolder(@JvmField val mediaSource: Any?) {
    @JvmField var period: Timeline? = null
}
