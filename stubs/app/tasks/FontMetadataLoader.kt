// Stands in for emoji2's renamed FontRequestMetadataLoader (app.tasks.FontMetadataLoader): loads the emoji font through EmojiCompat on the executor set under its lock.
package app.tasks

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import java.util.concurrent.Executor

class FontMetadataLoader(private val config: FontRequestEmojiCompatConfig) {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null

    fun load(callback: FontLoadCallback) {
        synchronized(lock) { executor?.let { config.setLoadingExecutor(it) } }
        config.setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL)
        val emojiCompat = EmojiCompat.init(config)
        emojiCompat.registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onInitialized() = callback.onLoaded(emojiCompat)

            override fun onFailed(throwable: Throwable?) = callback.onFailed(throwable)
        })
        emojiCompat.load()
    }
}
