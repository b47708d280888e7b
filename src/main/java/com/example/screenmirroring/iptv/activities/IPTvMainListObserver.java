/*
 * Observes a list and passes it to one of three logging handlers on IPTvMainActivity. No activity
 * instance is held, since those handlers are static and take only the list.
 */
package com.example.screenmirroring.iptv.activities;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Forwards an observed list to the IPTvMainActivity handler selected by actionId.
 */
public final class IPTvMainListObserver implements Observer {
    public final int actionId;

    public IPTvMainListObserver(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast happens once before branching, so a non-list value fails here whatever the
        // actionId.
        List list = (List) o;
        if (0 == actionId) {
            IPTvMainActivity.logCategories(list);
            return;
        } else if (1 == actionId) {
            IPTvMainActivity.logStreams(list);
            return;
        } else {
            // Every id other than 0 or 1 falls to the channels handler.
            IPTvMainActivity.logChannels(list);
            return;
        }
    }
}
