/*
 * Observes a list and calls IPTvMainActivity.updateCountries with the stored activity, the stored
 * CountryAdapter and the new value. One observer instance keeps the adapter paired with its
 * activity.
 */
package com.example.screenmirroring.iptv.activities;

import androidx.lifecycle.Observer;

import com.example.screenmirroring.iptv.adapters.CountryAdapter;

import java.util.List;

/**
 * Passes an observed country list to IPTvMainActivity together with its adapter.
 */
public final class IPTvCountryListObserver implements Observer {
    public final IPTvMainActivity activity;
    public final CountryAdapter adapter;

    public IPTvCountryListObserver(CountryAdapter adapter, IPTvMainActivity activity) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast unchecked to a raw List, so a non-list value throws ClassCastException
        // here.
        IPTvMainActivity.updateCountries(this.activity, this.adapter, (List) obj);
    }
}
