package app.http

import kotlinx.coroutines.flow.first
import app.prefs.PreferencesRepository

/** 저장된 서버 포트 값을 읽는 코루틴. */
class FetchCoroutine(val server: HomeEntryPoint) {
    /**
     * Reads the current port once. Later changes to the value are not seen here.
     */
    suspend fun run(): Any = (server.repository as PreferencesRepository).serverPort.first()
}
