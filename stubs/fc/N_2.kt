// Stands in for a renamed kotlinx.coroutines type (fc.N_2): the flow of JPEG frames a server module sends.
package fc

typealias N_2 = kotlinx.coroutines.flow.Flow<ByteArray>
