package allapps

/** An installed game in the games tab. */
typealias Game = app.media.model.AppGameModel
