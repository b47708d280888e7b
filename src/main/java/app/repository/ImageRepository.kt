/*
 * Re-exports the repository package's ImageRepository inside app.repository.
 */
package app.repository

typealias ImageRepository = repository.ImageRepository
