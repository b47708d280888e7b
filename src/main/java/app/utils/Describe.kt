package app.utils

import com.google.android.gms.ads.initialization.InitializationStatus

/** One line per ad adapter: its name, state, latency and description, for the init log. */
fun describe(status: InitializationStatus): String =
    status.adapterStatusMap.entries.joinToString(prefix = "{", postfix = "}") { (name, adapter) ->
        "$name=${adapter.initializationState} (${adapter.latency} ms) ${adapter.description}"
    }
