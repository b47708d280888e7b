package app.http

/** [HomeEntryPoint.events] 에 [state] 를 내보내는 코루틴. */
class EmitCoroutine(val owner: HomeEntryPoint, val state: ServerEvent) {
    suspend fun run() {
        // emit is a suspending call, so run can suspend here instead of returning at once.
        owner.events.emit(state)
    }
}
