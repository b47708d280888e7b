package app.http

/** 서버의 두 준비 작업 [HomeEntryPoint.prepareTask], [HomeEntryPoint.initTask] 를 순서대로 수행하는 코루틴. */
class StartupCoroutine(val server: HomeEntryPoint) {
    suspend fun run() {
        // initTask starts only after prepareTask returns. If prepareTask throws, initTask never
        // runs.
        server.prepareTask.run()
        server.initTask.run()
    }
}
