package tasks

import bindings.HomeBinding
import casting.CastController

/** A posted step of the home screen; kind 26 starts looking for TVs once the screen has settled. */
class DispatchingRunnable(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                @Suppress("UNUSED_VARIABLE")
                val binding = first as HomeBinding
                (second as CastController).startDiscovery()
            }
        }
    }
}
