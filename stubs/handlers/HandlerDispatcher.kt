// Stands in for kotlinx.coroutines' Android HandlerContext (renamed handlers.HandlerDispatcher): the handler it posts to.
package handlers

class HandlerDispatcher(@JvmField val handler: android.os.Handler)
