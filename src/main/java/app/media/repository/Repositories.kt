package app.media.repository

typealias AppRepository = repository.AppRepository

typealias AudioRepository = repository.AudioRepository
