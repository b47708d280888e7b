/*
 * Routes a click to PlayListsActivity: actionId 0 runs the back handler and every other value runs
 * the add handler. Each is given the stored activity and the clicked view.
 */
package com.example.screenmirroring.iptv.activities;

import android.view.View;

/**
 * Forwards a click to the PlayListsActivity handler selected by actionId.
 */
public final class PlayListsClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final PlayListsActivity activity;

    public PlayListsClickListener(PlayListsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects back; 1 and any other number select add.
        if (0 == actionId) {
            PlayListsActivity.onBackClick(activity, view);
        } else {
            PlayListsActivity.onAddClick(activity, view);
        }
    }
}
