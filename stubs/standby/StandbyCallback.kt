// Stands in for a renamed Amazon Whisperplay internal (standby.StandbyCallback): told when a standby lookup fails.
package standby

interface StandbyCallback {
    fun onFailure()
}
