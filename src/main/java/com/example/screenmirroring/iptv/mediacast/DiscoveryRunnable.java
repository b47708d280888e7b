/*
 * Wraps one of seven discovery tasks as a Runnable, so it can be handed to anything that takes
 * one. The actionId fixed at construction picks the task when run is called. Ids 0 to 5 each
 * select one named handler, and every other value runs the network-available handler. The handlers
 * live on DiscoveryActivity and on two other classes, and all of them take the activity.
 */
package com.example.screenmirroring.iptv.mediacast;

/**
 * Runs the DiscoveryActivity task selected by actionId.
 */
public final class DiscoveryRunnable implements java.lang.Runnable {
    public final int actionId;
    public final DiscoveryActivity activity;

    public DiscoveryRunnable(DiscoveryActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (0 == actionId) {
            DiscoveryActivity.startSearchAnimation(activity);
        } else if (1 == actionId) {
            DiscoveryActivity$connectSDkStateListener$1.handleServiceStarted(activity);
        } else if (2 == actionId) {
            DiscoveryActivity$onCreate$5.hideNoConnectionSheets(activity);
        } else if (3 == actionId) {
            DiscoveryActivity$onCreate$5.resetDevicesOnAvailable(activity);
        } else if (4 == actionId) {
            DiscoveryActivity$onCreate$5.resetDevicesOnLost(activity);
        } else if (5 == actionId) {
            DiscoveryActivity$onCreate$5.handleNetworkLost(activity);
        } else {
            // Any id other than 0 to 5, such as 6, lands here.
            DiscoveryActivity$onCreate$5.handleNetworkAvailable(activity);
        }
    }
}
