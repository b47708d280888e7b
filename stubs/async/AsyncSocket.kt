// Stands in for a renamed AndroidAsync internal (async.AsyncSocket): a socket that emits data.
package async

interface AsyncSocket : DataEmitter
