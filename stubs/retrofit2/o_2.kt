// Stands in for Retrofit's renamed ExecutorCallbackCall (retrofit2.o_2): a call whose callbacks run on an executor; d tells whether the underlying call was canceled (G()).
package retrofit2

import java.util.concurrent.Executor

class o_2<T>(@JvmField val callbackExecutor: Executor, private val delegate: Call<T>) : Call<T> by delegate {

    /** The underlying call; G() = isCanceled. */
    class Delegate(private val call: Call<*>) {
        fun G(): Boolean = call.isCanceled
    }

    @JvmField val d = Delegate(delegate)

    override fun clone(): Call<T> = o_2(callbackExecutor, delegate.clone())
}
