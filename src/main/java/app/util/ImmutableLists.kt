package app.util

/** A list holding only this element, which cannot be changed. */
fun <T> T.asImmutableList(): List<T> = java.util.Collections.singletonList(this)
