// Stands in for renamed kotlinx.coroutines / Ktor channel helpers (channels.AsyncUtils): start a scoped block without
// dispatch, and copy a fixed number of bytes between channels.
package channels

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object AsyncUtils {
    /**
     * Runs block in a child scope of the completion's context (it waits for the block's children) in the calling thread;
     * gives the result, or COROUTINE_SUSPENDED when the block suspends and completion is resumed later.
     */
    @JvmStatic
    fun <R> startUndispatchedOrReturn(completion: Continuation<R>, receiver: CoroutineScope, block: suspend CoroutineScope.() -> R): Any? {
        val body: suspend () -> R = { coroutineScope(block) }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }

    /** Copies length bytes from input to output (Long.MAX_VALUE: until input ends); fewer bytes is an EOFException. */
    @JvmStatic
    suspend fun readFixed(input: ByteReadChannel, output: ByteWriteChannel, length: Long) {
        val copied = input.copyTo(output, length)
        if (length != Long.MAX_VALUE && copied != length) {
            throw EOFException("Expected $length bytes, got $copied")
        }
    }
}
