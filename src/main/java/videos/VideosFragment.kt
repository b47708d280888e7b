package videos

/** The videos screen's all-videos tab under the name DispatchFunction casts to: [app.ui.video.VideoFragment]. */
typealias VideosFragment = app.ui.video.VideoFragment
