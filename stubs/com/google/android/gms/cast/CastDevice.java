// Stands in for the Cast SDK's CastDevice (play-services-cast, which needs Google Play services): a device found on the network;
// only the type is used here.
package com.google.android.gms.cast;

public class CastDevice {
}
