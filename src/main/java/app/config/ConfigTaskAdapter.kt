/*
 * Acts either as a fetch continuation or as a billing callback, chosen by the constructor used. In
 * the fetch form, then() checks an installation-ID task and an auth-token task, calls
 * FetchHandler.fetch and chains storing of the fetched container. In the billing form, each
 * callback forwards the stored values with the result to BillingWrapper. Fields are typed Any and
 * cast back in each callback, so calling a callback on an instance from the other constructor
 * throws ClassCastException.
 */
package app.config

import app.core.BillingResult
import app.core.QueryListener
import app.core.ResultListener
import app.ui.handlers.MultiTaskHandler
import com.google.android.gms.internal.ads.Vw
import app.revenuecat.BillingWrapper
import installations.InstallationToken
import kotlin.jvm.internal.w_2
import remote.RemoteConfigClientException
import remote.RemoteConfigException
import remote.StoreCallable
import tasks.ResultTask
import tasks.Task
import tasks.TaskContinuation
import java.util.Date

class ConfigTaskAdapter : TaskContinuation, ResultListener, QueryListener {
    /**
     * FetchHandler in the fetch form, BillingWrapper in the billing form.
     */
    @JvmField
    val receiver: Any

    /**
     * Installation-ID task in the fetch form, or the name string passed to BillingWrapper.
     */
    @JvmField
    val primary: Any

    @JvmField
    val secondary: Any

    @JvmField
    val date: Date

    /**
     * Map passed unchanged to fetch, or the w_2 value forwarded to BillingWrapper.
     */
    @JvmField
    val extras: Any

    constructor(receiver: FetchHandler, primary: ResultTask, secondary: ResultTask, date: Date, extras: Map<*, *>) {
        this.receiver = receiver
        this.primary = primary
        this.secondary = secondary
        this.date = date
        this.extras = extras
    }

    constructor(receiver: BillingWrapper, primary: String, date: Date, secondary: Any, extras: w_2) {
        this.receiver = receiver
        this.primary = primary
        this.date = date
        this.secondary = secondary
        this.extras = extras
    }

    override fun onQueryResult(result: BillingResult, list: List<*>) {
        val wrapper = receiver as BillingWrapper
        val name = primary as String
        val listener = secondary as QueryListener
        val reference = extras as w_2
        BillingWrapper.k(wrapper, name, date, listener, reference, result, list)
    }

    /**
     * Forwards the same way as onQueryResult but to BillingWrapper.b, so secondary must be a
     * ResultListener for this callback to work.
     */
    override fun onReceiveResult(result: BillingResult, list: List<*>) {
        val wrapper = receiver as BillingWrapper
        val name = primary as String
        val listener = secondary as ResultListener
        val reference = extras as w_2
        BillingWrapper.b(wrapper, name, date, listener, reference, result, list)
    }

    /**
     * The task argument is never read; the outcome comes only from the two stored tasks.
     */
    override fun then(task: Task): Any {
        val handler = receiver as FetchHandler
        val idTask = primary as Task
        val tokenTask = secondary as Task
        val date = this.date
        val extras = this.extras as Map<*, *>
        val error: RemoteConfigClientException
        // The ID task is checked first, so when both tasks fail the error names the installation
        // ID and carries only its exception.
        if (!idTask.isSuccessful()) {
            error = RemoteConfigClientException(
                "Firebase Installations failed to get installation ID for fetch.",
                idTask.getException(),
            )
        } else {
            if (tokenTask.isSuccessful()) {
                val installationId = idTask.getResult() as String
                val token = (tokenTask.getResult() as InstallationToken).token
                try {
                    val response = handler.fetch(installationId, token, date, extras)
                    // A nonzero status returns through Vw.D without storing the container.
                    if (response.status != 0) {
                        return Vw.D(response)
                    }
                    val configStore = handler.configStore
                    val container = response.container
                    // Storing runs on the config store's executor, then CacheUpdateContinuation on
                    // that same executor, then MultiTaskHandler on the handler's executor, each
                    // step chained after the one before.
                    val storeCallable = StoreCallable(configStore, 1, container)
                    val storeExecutor = configStore.executor
                    return Vw.f(storeCallable, storeExecutor)
                        .continueWithTask(storeExecutor, CacheUpdateContinuation(configStore, container))
                        .continueWithTask(handler.executor, MultiTaskHandler(29, response))
                } catch (e: RemoteConfigException) {
                    return Vw.C(e)
                }
            }
            // Reached only when the ID task succeeded and the token task did not.
            error = RemoteConfigClientException(
                "Firebase Installations failed to get installation auth token for fetch.",
                tokenTask.getException(),
            )
        }
        return Vw.C(error)
    }
}
