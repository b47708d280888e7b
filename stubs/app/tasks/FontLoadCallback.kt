// Stands in for emoji2's renamed metadata loader callback (app.tasks.FontLoadCallback): passes the result on, then shuts the loading executor down.
package app.tasks

import java.util.concurrent.ThreadPoolExecutor

class FontLoadCallback(
    private val loadCallback: com.bumptech.glide.f_2,
    private val executor: ThreadPoolExecutor
) {
    fun onLoaded(loaded: Any?) {
        try {
            loadCallback.n0(loaded)
        } finally {
            executor.shutdown()
        }
    }

    fun onFailed(throwable: Throwable?) {
        try {
            loadCallback.m0(throwable ?: RuntimeException("EmojiCompat font load failed"))
        } finally {
            executor.shutdown()
        }
    }
}
