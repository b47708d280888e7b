/*
 * Routes a view click to one of four static AddPlaylistsActivity handlers, chosen by the actionId
 * fixed in the constructor. Both the stored activity and the clicked view are passed along.
 */
package com.example.screenmirroring.iptv.activities;

import android.view.View;

/**
 * Forwards a click to the AddPlaylistsActivity handler selected by actionId.
 */
public final class AddPlaylistsClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final AddPlaylistsActivity activity;

    public AddPlaylistsClickListener(AddPlaylistsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (0 == actionId) {
            AddPlaylistsActivity.finishActivity(activity, view);
            return;
        }
        if (1 == actionId) {
            AddPlaylistsActivity.openPlaylistByFile(activity, view);
            return;
        }
        if (2 == actionId) {
            AddPlaylistsActivity.openPlaylistByUrl(activity, view);
            return;
        }
        // Ids 0 to 2 return early above, so every other id, such as 3, opens the play-with-URL
        // handler.
        AddPlaylistsActivity.openPlayWithUrl(activity, view);
    }
}
