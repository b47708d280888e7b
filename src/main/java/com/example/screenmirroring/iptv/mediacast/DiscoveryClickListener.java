/*
 * Routes a click to DiscoveryActivity: actionId 0 triggers a refresh and any other value triggers
 * close. Each handler gets the stored activity and the clicked view.
 */
package com.example.screenmirroring.iptv.mediacast;

import android.view.View;

/**
 * Forwards a click to the DiscoveryActivity handler selected by actionId.
 */
public final class DiscoveryClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final DiscoveryActivity activity;

    public DiscoveryClickListener(DiscoveryActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (0 == actionId) {
            DiscoveryActivity.onRefreshClicked(activity, view);
        } else {
            DiscoveryActivity.onCloseClicked(activity, view);
        }
    }
}
