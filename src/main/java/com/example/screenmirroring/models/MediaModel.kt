package com.example.screenmirroring.models

/** The galleries' media item, as the adapters' click dispatcher names it. */
typealias MediaModel = app.media.model.MediaItem
