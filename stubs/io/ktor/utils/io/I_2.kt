// Stands in for a renamed Ktor internal (io.ktor.utils.io.I_2): the channel a body is written to.
package io.ktor.utils.io

open class I_2(@JvmField val channel: ByteWriteChannel)
