package app.cast

/** Play state of the media cast to the device. */
enum class PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
}
