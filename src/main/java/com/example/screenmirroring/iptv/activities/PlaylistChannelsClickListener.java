/*
 * Routes a click to PlaylistChannelsActivity: actionId 0 calls the back handler and any other
 * value calls the item handler. Each handler receives the stored activity together with the
 * clicked view.
 */
package com.example.screenmirroring.iptv.activities;

import android.view.View;

/**
 * Forwards a click to the PlaylistChannelsActivity handler selected by actionId.
 */
public final class PlaylistChannelsClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final PlaylistChannelsActivity activity;

    public PlaylistChannelsClickListener(PlaylistChannelsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (0 == actionId) {
            PlaylistChannelsActivity.onBackClick(activity, view);
        } else {
            // Only 0 selects back, so 1 and every other id reach this handler.
            PlaylistChannelsActivity.onItemClick(activity, view);
        }
    }
}
