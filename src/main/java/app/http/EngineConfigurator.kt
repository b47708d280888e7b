package app.http

import io.ktor.server.engine.ApplicationEngineEnvironmentBuilder
import io.ktor.server.engine.connector
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import app.routing.ServerModule
import app.state.InetAddressEntry

/**
 * [kind]==0: Ktor 엔진 환경 빌더에 부모 코루틴 컨텍스트, 서버 모듈,
 * 주소별 커넥터(호스트와 저장된 포트)를 설정하는 람다.
 * [scope]: 부모 [CoroutineScope], [addresses]: 바인딩할 주소 목록,
 * [owner]: HomeEntryPoint, [body]: 서버 모듈에 넘길 Flow, [state]: 서버 모듈에 넘길 참조.
 * 그 외: 받은 파이프라인의 [scope] 단계에 인터셉터를 등록한다.
 */
class EngineConfigurator(
    val scope: Any,
    val addresses: Any,
    val owner: Any,
    val body: Any,
    val state: Serializable,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                with(arg as ApplicationEngineEnvironmentBuilder) {
                    // Engine coroutines run under scope's context, so cancelling scope also
                    // cancels them.
                    parentCoroutineContext = (scope as CoroutineScope).coroutineContext
                    // An empty watchPaths list turns off Ktor's class auto-reload.
                    watchPaths = emptyList()

                    val server = owner as HomeEntryPoint
                    module(
                        ServerModule(
                            server, body as fc.N_2, state as AtomicReference<Any?>, 1
                        )
                    )

                    // 주소마다 커넥터를 추가하고, 포트는 저장된 설정에서 읽는다
                    for (entry in addresses as List<InetAddressEntry>) {
                        // One connector is added per address. An empty list adds no connectors.
                        connector {
                            host = entry.address.hostAddress!!

                            // runBlocking blocks this thread until the port is read. Each
                            // connector reads the stored port separately, and the value must be a
                            // Number.
                            port = (runBlocking(parentCoroutineContext) { FetchCoroutine(server).run() } as Number).toInt()
                        }
                    }
                }
            }
            else -> {
                (arg as na.d_2).j(
                    scope as na.f_2,
                    R9.f_2(addresses as R9.k_2, owner as String, body as Pa.b_2, state as Function2<*, *, *>, null)
                )
            }
        }
    }
}
