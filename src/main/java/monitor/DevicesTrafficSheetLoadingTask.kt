package monitor

import kotlinx.coroutines.CoroutineScope
import state.MonitorLoading
import kotlin.coroutines.Continuation

/** Shows the loading state on the sheet once its view is started (the continuation slot is unused: pass null). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DevicesTrafficSheetLoadingTask(
    fragment: DevicesTrafficSheetFragment,
    state: MonitorLoading,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { fragment.binding.showLoading() }
