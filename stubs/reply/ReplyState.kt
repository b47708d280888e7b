// Stands in for a renamed server internal: a reply under construction and whether it goes over a secure connection.
package reply

import transport.ServerReply

class ReplyState {
    @JvmField var reply: ServerReply? = null
    @JvmField var secure: Boolean = false
}
