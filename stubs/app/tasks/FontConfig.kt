// Stands in for emoji2's renamed FontRequestEmojiCompatConfig (app.tasks.FontConfig): the downloadable emoji font config and its metadata loader.
package app.tasks

import androidx.emoji2.text.FontRequestEmojiCompatConfig

class FontConfig(@JvmField val config: FontRequestEmojiCompatConfig) {
    @JvmField val metadataLoader = FontMetadataLoader(config)
}
