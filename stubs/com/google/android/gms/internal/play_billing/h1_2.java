// Stands in for the obfuscated Play Billing service interface (com.google.android.gms.internal.play_billing.h1_2):
// the in-app billing service a connected client talks to.
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface h1_2 extends IInterface {
}
