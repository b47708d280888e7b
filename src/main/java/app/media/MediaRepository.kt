/*
 * Makes repository.MediaRepository available under the app.media package.
 */
package app.media

typealias MediaRepository = repository.MediaRepository
