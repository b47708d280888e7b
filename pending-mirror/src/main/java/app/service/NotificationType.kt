package app.service

/** The mirroring service's foreground notifications, each with its notification id. */
enum class NotificationType(val id: Int) {
    /** Mirroring: the screen is captured and served. */
    CASTING_NOTIFICATION_ID(50),

    /** Waiting: the server runs and the capture waits for the user's consent. */
    COMMAND_PENDING_NOTIFICATION_ID(51),
}
