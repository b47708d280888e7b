/*
 * A singleton function object that passes an inflater, an optional parent and the attach-to-parent
 * flag to FragmentAudioArtistsBinding.inflate, for use where a three-argument inflate function is
 * expected.
 */
package app.lifecycle

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentAudioArtistsBinding

object FragmentAudioArtistsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAudioArtistsBinding {

    /** 每次被调用时创建一个新的 ViewBinding 实例 */
    override operator fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): FragmentAudioArtistsBinding = FragmentAudioArtistsBinding.inflate(layoutInflater, viewGroup, z)
}
