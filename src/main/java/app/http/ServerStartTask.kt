package app.http

/** Starts listening (the second of the server's start-up tasks, after the status JPEG is made). */
class ServerStartTask(private val server: HomeEntryPoint) {
    suspend fun run() {
        server.listen()
    }
}
