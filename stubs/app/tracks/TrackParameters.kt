// Stands in for media3's TrackSelectionParameters (renamed app.tracks.TrackParameters): holds the served parameters.
package app.tracks

import androidx.media3.common.TrackSelectionParameters

class TrackParameters(val parameters: TrackSelectionParameters) {

    /** The parameters [builder] holds. */
    constructor(builder: TrackParametersBuilder) : this(builder.build())
}
