// Stands in for a renamed Ktor internal (R9.c_2): a(call) tells whether the call was answered.
package R9

object c_2 {
    @JvmStatic
    fun a(call: b_2): Boolean = call.response.isCommitted
}
