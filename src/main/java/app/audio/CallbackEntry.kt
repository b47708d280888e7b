package app.audio

/** Marks a component able to inject AudioFragment (the all-audio list). */
interface CallbackEntry
