// Stand-in for Google Mobile Ads mediation AbstractAdViewAdapter: the base of an adapter that serves ads through
// mediation; it only keeps the ad unit it serves.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
    private String adUnitId;

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
}
