package app.http

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/**
 * [kind] 별로 서로 다른 중간 단계 람다를 구현한다.
 * [kind]==0: 받은 바이트를 [target] 에 저장하고, 그 바이트로 만든 Flow 를 모두 내보낸다.
 * [kind]==1: 처리 중 예외가 나면 [target] 처리기에 넘기고, 호출이 처리되지 않았으면 다시 던진다.
 * [kind]==2: 요청 처리를 엔진의 컨텍스트에서 실행한다.
 * 그 외: [target] 변환 결과를 내보낸다.
 */
class SafeFlowInterceptor(val target: Any?, val kind: Int) {

    /**
     * Passing an AtomicReference always selects kind 0, the branch that stores bytes.
     */
    constructor(reference: AtomicReference<*>) : this(reference, 0)

    suspend fun collectValue(receiver: Any?, value: Any?) {
        when (kind) {
            0 -> {
                // target is set before emitAll, so it holds the newest bytes even while emitAll is
                // suspended.
                val collector = receiver as FlowCollector<Any?>
                val bytes = value as ByteArray
                (target as AtomicReference<Any?>).set(bytes)
                collector.emitAll(L0.i_2(FrameFlowBody(bytes)))
            }
            1 -> {
                val context = receiver as na.e_2
                try {
                    n9.a_2.k(T9.a_2(context, null))
                } catch (exception: Throwable) {
                    (target as suspend (R9.b_2, Throwable) -> Unit)(context.a as R9.b_2, exception)
                    // The exception is rethrown only when the call stayed unhandled. Otherwise it
                    // ends after the handler reports it.
                    if (!R9.c_2.a(context.a as R9.b_2)) {
                        throw exception
                    }
                }
            }
            2 -> {
                val scope = receiver as V9.j_2
                val request = value as L9.O_2
                val engine = target as U9.m_2
                // The request is handled in engine.f's context, not in the caller's.
                withContext(engine.f, U9.e_2(request, engine, scope, null))
            }
            else -> {
                val collector = receiver as FlowCollector<Any?>
                // Whatever target returns is emitted unchanged, including null.
                collector.emit((target as suspend (Any?) -> Any?)(value))
            }
        }
    }
}
