/*
 * Thin wrappers over AudioAttributes.Builder; each setter returns the builder it was given, so
 * calls chain from newBuilder through build.
 */
package notify

import android.media.AudioAttributes

/** Builds the audio attributes of a notification's sound. */
object AudioAttributesHelper {
    fun newBuilder(): AudioAttributes.Builder = AudioAttributes.Builder()

    fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
        builder.setContentType(contentType)

    fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder =
        builder.setUsage(usage)

    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
