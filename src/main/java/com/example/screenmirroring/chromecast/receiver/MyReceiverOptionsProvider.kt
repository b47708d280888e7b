/*
 * Gives the Cast framework its settings through OptionsProvider: getCastOptions builds a b_2 from
 * a receiver id string, empty lists, fixed flags and values read from b_2 itself, and
 * getAdditionalSessionProviders adds no session providers.
 */
package com.example.screenmirroring.chromecast.receiver

import android.content.Context
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.internal.cast.e_2
import p6.k_2
import q6.b_2

class MyReceiverOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): b_2 {
        return b_2(
            "YOUR_CAST_RECEIVER_APP_ID",
            ArrayList(),
            false,
            k_2(),
            true,
            b_2.k0 ?: throw NullPointerException("use Optional.orNull() instead of Optional.or(null)"),
            true,
            0.05000000074505806,
            false,
            false,
            false,
            ArrayList(),
            true,
            false,
            b_2.i0,
            b_2.j0
        )
    }

    override fun getAdditionalSessionProviders(context: Context): List<e_2?>? {
        return null
    }
}
