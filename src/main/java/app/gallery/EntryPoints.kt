package app.gallery

/** Marks a component able to inject AlbumImagesActivity. */
interface AlbumImagesEntryPoint

/** Marks a component able to inject ImageViewerActivity. */
interface ImageViewerEntryPoint

/** Marks a component able to inject ImagesActivity. */
interface ImagesEntryPoint

