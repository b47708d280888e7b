package com.example.screenmirroring.ui.activities.premiumscreens

import android.os.Build

/** True on API 17 (Jelly Bean MR1) and later; the premium screens redraw fetched prices only then. */
val isAtLeastJellyBeanMR1: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
