// Stands in for a renamed AndroidX helper (app.pool.PriorityItem): an item sorted by its priority.
package app.pool

interface PriorityItem {
    val priority: Int
}
