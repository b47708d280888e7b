// Stands in for a renamed Ktor internal (na.e_2): one run of a pipeline; a is its context (the call), proceed() runs
// the interceptors left.
package na

class e_2(@JvmField val a: Any?, subject: Any, private val interceptors: List<suspend (e_2, Any) -> Unit>) {
    @JvmField
    var subject: Any = subject

    private var index = 0

    suspend fun proceed(): Any {
        while (index < interceptors.size) {
            val next = interceptors[index++]
            next(this, subject)
        }
        return subject
    }
}
