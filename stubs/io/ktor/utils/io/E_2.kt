// Stands in for a renamed Ktor internal (io.ktor.utils.io.E_2): a body channel that can also be read back.
package io.ktor.utils.io

class E_2(@JvmField val byteChannel: ByteChannel) : I_2(byteChannel)
