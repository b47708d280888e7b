package app.ads

/** Tracks whether the lifecycle it observes (through AppOpenLifecycleObserver kind 0) is started. */
class CallbackEntry {
    var started = false
}
