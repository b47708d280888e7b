// Stands in for a renamed Ktor internal (na.d_2): a pipeline of phases; j(phase, interceptor) adds an interceptor.
package na

open class d_2(vararg phases: f_2) {
    private val phases = phases.toMutableList()
    private val interceptors = HashMap<f_2, MutableList<suspend (e_2, Any) -> Unit>>()

    fun j(phase: f_2, interceptor: suspend (e_2, Any) -> Unit) {
        if (phase !in phases) {
            phases.add(phase)
        }
        interceptors.getOrPut(phase) { ArrayList() }.add(interceptor)
    }

    /** Runs every interceptor, phase by phase, on [subject]; returns the subject at the end. */
    suspend fun execute(context: Any?, subject: Any): Any =
        e_2(context, subject, phases.flatMap { interceptors[it].orEmpty() }).proceed()
}
