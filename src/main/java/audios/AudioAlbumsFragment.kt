package audios

/** The audio screen's albums tab under the name DispatchFunction casts to: [app.audio2.AudioListFragment]. */
typealias AudioAlbumsFragment = app.audio2.AudioListFragment
