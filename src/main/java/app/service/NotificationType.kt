package app.service

/**
 * The mirroring service's foreground notifications. Both use one notification id, so going from
 * waiting to mirroring replaces the notification instead of leaving the first behind.
 */
enum class NotificationType(val id: Int) {
    /** Mirroring: the screen is captured and served. */
    CASTING_NOTIFICATION_ID(50),

    /** Waiting: the server runs and the capture waits for the user's consent. */
    COMMAND_PENDING_NOTIFICATION_ID(50),
}
