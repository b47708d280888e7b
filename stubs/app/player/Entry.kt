// Stands in for a renamed media3 list entry (app.player.Entry): one held value.
package app.player

class Entry(@JvmField val value: Any?)
