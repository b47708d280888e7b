/*
 * A singleton function object that inflates ActivityArtistAudiosBinding from a LayoutInflater,
 * usable wherever a (LayoutInflater) -> binding function is expected.
 */
package app.lifecycle

import android.view.LayoutInflater
import com.example.screenmirroring.databinding.ActivityArtistAudiosBinding

object ArtistAudiosBindingInflater : (LayoutInflater) -> ActivityArtistAudiosBinding {
    override operator fun invoke(layoutInflater: LayoutInflater): ActivityArtistAudiosBinding = ActivityArtistAudiosBinding.inflate(layoutInflater)
}
