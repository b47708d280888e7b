/*
 * Routes a click to one of three PlaylistByFileActivity handlers by the constructor's actionId: 0
 * closes, 1 starts file selection and any other value saves. The stored activity and the clicked
 * view are passed straight through.
 */
package com.example.screenmirroring.iptv.activities;

import android.view.View;

/**
 * Forwards a click to the PlaylistByFileActivity handler selected by actionId.
 */
public final class PlaylistByFileClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final PlaylistByFileActivity activity;

    public PlaylistByFileClickListener(PlaylistByFileActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (0 == actionId) {
            PlaylistByFileActivity.onCloseClick(activity, view);
        } else if (1 == actionId) {
            PlaylistByFileActivity.onSelectFileClick(activity, view);
        } else {
            // Reached for 2 and for any id above or below the ones tested.
            PlaylistByFileActivity.onSaveClick(activity, view);
        }
    }
}
