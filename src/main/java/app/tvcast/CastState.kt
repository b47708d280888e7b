package app.tvcast

/** Cast state of the direct-mirroring view model. */
enum class CastState {
    IDLE,
    CONNECTING,
    CASTING,
}
