package app.lifecycle

/** Marks a component able to inject AudioFragment. */
interface AudioFragmentInjector
