// Stands in for a kotlinx.coroutines internal marker interface (renamed coroutines.HandlerMarker) carried by completion-handler nodes.
package coroutines

interface HandlerMarker
