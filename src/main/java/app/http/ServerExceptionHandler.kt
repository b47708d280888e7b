package app.http

import com.example.screenmirroring.chromecast.service.AppService
import java.io.IOException
import java.net.BindException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.ErrorLog
import app.mirror.MirrorServer
import reporting.ErrorReport
import app.screen.NotificationCallback
import app.state.BindAddressError
import app.state.NotificationDismissed
import app.state.NotificationPostError
import app.state.ServiceState

/**
 * 코루틴에서 발생한 예외를 로깅하고 대상별로 정리하는 [CoroutineExceptionHandler].
 *
 * [service]는 HomeEntryPoint, NotificationCallback, MirrorServer, AppService 중 하나이고,
 * [kind]로 어떤 타입인지 구분한다(0..3).
 *
 *  - [kind]==0 HomeEntryPoint: Ktor 서버 코루틴 예외 처리. IOException 이 아니거나 BindException 이면 엔진을 멈추고 오류 이벤트를 보낸다.
 *  - [kind]==1 NotificationCallback: 종료 상태를 콜백에 전달한다.
 *  - [kind]==2 MirrorServer: 미러링 서버 상태를 종료로 바꾼다.
 *  - [kind]==3 AppService: 서비스 상태를 종료로 바꾼다.
 */
class ServerExceptionHandler private constructor(val kind: Int, val service: Any) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Each public constructor fixes kind to the type it takes, so the casts in handleException
     * always match.
     */
    constructor(service: AppService) : this(3, service)

    constructor(server: HomeEntryPoint) : this(0, server)

    constructor(callback: NotificationCallback) : this(1, callback)

    constructor(mirrorServer: MirrorServer) : this(2, mirrorServer)

    // 예외를 로깅하고 대상별 정리 작업을 수행한다
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                val server = service as HomeEntryPoint
                // The engine hashCode, or null, shows which engine instance failed.
                ErrorLog.info(ErrorReport.format(server, "onCoroutineException", StringBuilder("ktorServer: ").append(server.engine?.hashCode())
                    .toString()))
                ErrorLog.error(ErrorReport.format(server, "onCoroutineException", exception.toString()), exception)
                // An IOException other than a BindException is only logged and the engine keeps
                // running. Any other exception stops the engine and clears it.
                if (exception !is IOException || exception is BindException) {
                    val engine = server.engine
                    engine?.stop(0, 500)
                    // After this, reads of engine see null instead of the stopped instance.
                    server.engine = null
                    // A BindException means the address or port could not be bound. It gets its
                    // own error state, and every other failure maps to NotificationPostError.
                    server.handleEvent(
                        MediaItemClick(
                            if (exception is BindException) BindAddressError else NotificationPostError
                        )
                    )
                }
            }
            1 -> {
                val callback = service as NotificationCallback
                ErrorLog.error(ErrorReport.formatCall(callback, "onCoroutineException", 2), exception)
                // Whatever the exception, the callback only ever receives NotificationDismissed.
                callback.onStateChanged.invoke(NotificationDismissed)
            }
            2 -> { // 미러링 서버 코루틴 예외 → 오류 로깅 + 상태를 종료로 변경
                val mirrorServer = service as MirrorServer
                ErrorLog.error(ErrorReport.formatCall(mirrorServer, "onCoroutineException", 2), exception)
                mirrorServer.updateState(NotificationDismissed)
            }
            else -> {
                val appService = service as AppService
                ErrorLog.error(ErrorReport.formatCall(appService, "onCoroutineException", 2), exception)
                val newState: ServiceState? = NotificationDismissed
                // 상태가 바뀌었고 새 상태가 null 일 때만 알림을 취소한다
                if (appService.state.getAndSet(newState) != newState && newState == null) {
                    appService.notificationHelper().notificationManager.cancel(50)
                }
            }
        }
    }
}
