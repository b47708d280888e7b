package app.audio

/** Marks a component able to inject AudioActivity. */
interface AudioEntryPoint

