package app.model

/** The galleries' media item under the names this package imports it by. */
typealias MediaItem = app.media.model.MediaItem

/** A song, in the lists handed to the casting player. */
typealias AudioFile = app.media.model.MediaItem

/** A video, in the video grid's click listener. */
typealias Media = app.media.model.MediaItem

typealias FaqItem = models.FaqItem

typealias LanguageItem = models.LanguageItem

/** A feedback screenshot, in the screenshot list handlers. */
typealias FeedBackItem = models.FeedBackItem

/** A feedback screenshot, as the screenshot preview adapter names it. */
typealias PreviewItem = models.FeedBackItem
