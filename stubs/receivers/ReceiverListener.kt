// Stands in for media3's renamed AudioBecomingNoisyManager listener (receivers.ReceiverListener).
package receivers

fun interface ReceiverListener {
    fun onAudioBecomingNoisy()
}
