package app.audio2

/** Marks a component able to inject AudioListFragment. */
interface AudioListFragmentInjector
