/*
 * Exposes two media model types from app.media.model under this package.
 */
package model

typealias AppGameModel = app.media.model.AppGameModel

typealias ArtistItem = app.media.model.ArtistItem
