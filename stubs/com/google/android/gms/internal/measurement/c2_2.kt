// Stands in for a renamed event dispatcher (measurement.c2_2): a handler and the listener (e) its events are for; e0 hands a component to a callback on that handler.
package com.google.android.gms.internal.measurement

import android.os.Handler
import mediaplayer.PlayerComponent
import player.PlayerCallback

class c2_2(@JvmField val d: Handler?, @JvmField val e: Any?) {
    fun e0(component: PlayerComponent, callback: PlayerCallback) {
        val handler = d
        if (handler == null || handler.looper.thread === Thread.currentThread()) {
            callback.onComponent(component)
        } else {
            handler.post { callback.onComponent(component) }
        }
    }
}
