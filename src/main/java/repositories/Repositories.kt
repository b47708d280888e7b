/*
 * Makes the four classes of package repository reachable from this package too.
 */
package repositories

typealias AppRepository = repository.AppRepository

typealias AudioRepository = repository.AudioRepository

typealias ImageRepository = repository.ImageRepository

typealias MediaRepository = repository.MediaRepository
