package app.lifecycle

import app.dialog2.ConfirmDialogFragment
import app.ui.adapter.AudioAdapter
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import java.util.WeakHashMap

/** The artist screen's one-time pro dialog, made on first read of the value. */
private val secondHelpers = WeakHashMap<ArtistAudiosActivity, Lazy<ConfirmDialogFragment>>()

val ArtistAudiosActivity.secondHelper: Lazy<ConfirmDialogFragment>
    get() = secondHelpers.getOrPut(this) { lazy { ProActionFactory.proAction() as ConfirmDialogFragment } }

/** The songs adapter ArtistAudiosClickHandler installs, kept per screen while the screen lives. */
private val songAdapters = WeakHashMap<ArtistAudiosActivity, AudioAdapter>()

var ArtistAudiosActivity.adManager: AudioAdapter?
    get() = songAdapters[this]
    set(value) {
        if (value == null) songAdapters.remove(this) else songAdapters[this] = value
    }
