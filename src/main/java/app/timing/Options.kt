package app.timing

/**
 * Byte strings to select from, as the trie that select() walks: each node is a scan length (negative) or a choice
 * count, the option a match ending there selects (-1 if none), then the scan bytes or the choices and their steps.
 */
class Options(@JvmField val trie: IntArray)
