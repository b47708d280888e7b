// Stands in for media3's Player track-selection calls (renamed app.dispatch.PlayerEngine).
package app.dispatch

import app.tracks.TrackParameters

interface PlayerEngine {
    fun getTrackParameters(): TrackParameters

    fun setTrackParameters(parameters: TrackParameters)
}
