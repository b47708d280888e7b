// Stands in for media3's TrackSelectionParameters.Builder (renamed app.tracks.TrackParametersBuilder): hands on to the served builder.
package app.tracks

import androidx.media3.common.TrackSelectionParameters

/** Starts from [parameters]; each call changes one setting. */
class TrackParametersBuilder(parameters: TrackParameters) {
    private val builder: TrackSelectionParameters.Builder = parameters.parameters.buildUpon()

    /** Text selection flags (C.SELECTION_FLAG_*) ignored when picking a text track. */
    var ignoredTextSelectionFlags: Int = parameters.parameters.ignoredTextSelectionFlags
        set(value) {
            field = value
            builder.setIgnoredTextSelectionFlags(value)
        }

    /** Drops every track override for tracks of [trackType] (C.TRACK_TYPE_*). */
    fun clearOverridesOfType(trackType: Int) {
        builder.clearOverridesOfType(trackType)
    }

    /** Re-enables tracks of [trackType]. */
    fun enableTrackType(trackType: Int) {
        builder.setTrackTypeDisabled(trackType, false)
    }

    fun build(): TrackSelectionParameters = builder.build()
}
