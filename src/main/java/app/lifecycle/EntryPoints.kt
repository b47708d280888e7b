package app.lifecycle

/** Marks a component able to inject ArtistAudiosActivity. */
interface ArtistAudiosEntryPoint

