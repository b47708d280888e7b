/*
 * Makes repository.ImageRepository available under the app.imagerepo package.
 */
package app.imagerepo

typealias ImageRepository = repository.ImageRepository
