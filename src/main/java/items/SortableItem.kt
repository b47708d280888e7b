package items

/**
 * An element of a list sorted or labelled by a key the caller picks (the key selector does the
 * reading), so any element type qualifies.
 */
typealias SortableItem = Any
