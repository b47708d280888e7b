package app.ui.models

/** One FAQ entry of the FAQ screen's list. */
typealias FaqItem = models.FaqItem
