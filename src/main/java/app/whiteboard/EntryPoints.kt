package app.whiteboard

/** Marks a component able to inject WhiteBoardMainActivity. */
interface WhiteBoardMainEntryPoint

