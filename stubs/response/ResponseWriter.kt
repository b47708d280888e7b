// Stands in for a renamed Ktor internal: a response being written, its job and its output channel.
package response

import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.Job

class ResponseWriter(@JvmField val job: Job, @JvmField val output: ByteWriteChannel)
