package app.videos

/** Marks a component able to inject AlbumVideosActivity. */
interface AlbumVideosEntryPoint

/** Marks a component able to inject VideosActivity. */
interface VideosEntryPoint

