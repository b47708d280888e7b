package com.example.screenmirroring.dto

typealias AlbumModel = app.media.model.AlbumItem

typealias ArtistModel = app.media.model.ArtistItem

typealias FaqItem = models.FaqItem

typealias LanguageItem = models.LanguageItem
