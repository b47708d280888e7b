// Stands in for kotlinx.coroutines.android's HandlerContext (renamed app.ui3.AsyncHandlerContext): a coroutine dispatcher posting to the handler.
package app.ui3

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

fun AsyncHandlerContext(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
