/*
 * Receives a changed list from a lifecycle Observer and hands it to one of three activity
 * handlers, chosen by the actionId fixed at construction. owner must be the activity type that
 * matches that id, or the cast in onChanged fails.
 */
package com.example.screenmirroring.iptv.activities;

import androidx.lifecycle.Observer;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Forwards an observed list to the activity handler selected by actionId.
 */
public final class ActivityListObserver implements Observer {
    public final int actionId;
    public final AppCompatActivity owner;

    public ActivityListObserver(AppCompatActivity owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        if (0 == actionId) {
            AllCountriesActivity.onCountriesChanged((AllCountriesActivity) owner, (List) o);
            return;
        } else if (1 == actionId) {
            ChannelsActivity.onCategoriesLoaded((ChannelsActivity) owner, (List) o);
            return;
        }
        // Any actionId other than 0 or 1 lands here, so owner must then be an IPTvMainActivity.
        IPTvMainActivity.updateMatchedChannels((IPTvMainActivity) owner, (List) o);
    }
}
