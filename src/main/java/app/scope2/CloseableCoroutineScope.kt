package app.scope2

import com.google.android.gms.internal.play_billing.G_2
import coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineScope] over the given [coroutineContext] that is also [AutoCloseable];
 * closing it hands the context to [G_2.d].
 *
 * @param coroutineContext coroutine context representing current scope
 */
public class CloseableCoroutineScope(
    public override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * No state is kept here, so every close call reaches G_2.d with a null second argument.
     */
    override fun close() {
        G_2.d(coroutineContext, null)
    }
}
