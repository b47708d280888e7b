/*
 * Wraps VideoPlayerBinding.inflate as a singleton one-argument function for callers that take a
 * LayoutInflater-to-binding function.
 */
package app.ui.handlers

import android.view.LayoutInflater
import databinding.VideoPlayerBinding as ActivityVideoPlayerBinding

object VideoPlayerBindingInflater : Function1<LayoutInflater, ActivityVideoPlayerBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityVideoPlayerBinding =
        ActivityVideoPlayerBinding.inflate(inflater)
}
