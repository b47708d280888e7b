package monitor

import kotlinx.coroutines.CoroutineScope
import state.MonitorLoading
import kotlin.coroutines.Continuation

/** Shows the loading state on the fragment once its view is started (the continuation slot is unused: pass null). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DevicesTrafficLoadingTask(
    fragment: DevicesTrafficFragment,
    state: MonitorLoading,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { fragment.binding.showLoading() }
