package app.http

/** 받은 이벤트를 [owner] 에 그대로 넘기는 람다. [kind] 는 동작에 영향을 주지 않는다. */
class ForwardingLambda(val owner: HomeEntryPoint, val kind: Int) : (ServerEvent) -> Unit {
    /**
     * kind is never read here, so all events take the same path.
     */
    override fun invoke(event: ServerEvent) {
        // Runs on the caller's thread, so an exception from handleEvent reaches the caller.
        owner.handleEvent(event)
    }
}
