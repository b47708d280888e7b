// Stands in for a renamed kotlinx.coroutines internal (app.dispatch2.NodeOwner): the owner a list head is made for.
package app.dispatch2

interface NodeOwner
