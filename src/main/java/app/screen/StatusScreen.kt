package app.screen

/** The screens the mirroring server shows a viewer instead of the stream. */
enum class StatusScreen {
    /** The viewer's address is not allowed to watch. */
    ADDRESS_BLOCKED
}
