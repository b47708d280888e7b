/*
 * Routes a click on a player control to one of six static IptvChannelsPlayerActivity handlers,
 * chosen by the actionId set at construction: 0 player area, 1 play/pause, 2 resize, 3 stop, 4
 * cast, and any other value exit. Each handler receives the activity and the clicked view.
 */
package com.example.screenmirroring.iptv.activities;

import android.view.View;

/**
 * Forwards a click to the IptvChannelsPlayerActivity handler selected by actionId.
 */
public final class IptvChannelsPlayerClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final IptvChannelsPlayerActivity activity;

    public IptvChannelsPlayerClickListener(IptvChannelsPlayerActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (0 == actionId) {
            IptvChannelsPlayerActivity.onPlayerClick(activity, view);
        } else if (1 == actionId) {
            IptvChannelsPlayerActivity.onPlayPauseClick(activity, view);
        } else if (2 == actionId) {
            IptvChannelsPlayerActivity.onResizeClick(activity, view);
        } else if (3 == actionId) {
            IptvChannelsPlayerActivity.onStopClick(activity, view);
        } else if (4 == actionId) {
            IptvChannelsPlayerActivity.onCastClick(activity, view);
        } else {
            // Any id outside 0 to 4, not only 5, ends up here.
            IptvChannelsPlayerActivity.onExitClick(activity, view);
        }
    }
}
