// Stands in for renamed Ktor pipeline classes (server): PhasedPipeline = ordered phases, each with its interceptors;
// CallPipeline = the call pipeline with its receive and send pipelines; CallPhases = its phases.
package server

import io.ktor.util.pipeline.PipelinePhase

open class PhasedPipeline(vararg initialPhases: PipelinePhase) {
    @JvmField
    val phases: MutableList<PipelinePhase> = initialPhases.toMutableList()

    @JvmField
    val interceptors: MutableMap<PipelinePhase, MutableList<Any>> = LinkedHashMap()

    /** Adds interceptor to phase (the phase is added last when the pipeline lacks it). */
    fun intercept(phase: PipelinePhase, interceptor: Any) {
        if (phase !in phases) phases.add(phase)
        interceptors.getOrPut(phase) { ArrayList() }.add(interceptor)
    }

    /** Puts phase right after reference (last when reference is missing); a phase already there stays where it is. */
    fun insertPhaseAfter(reference: PipelinePhase, phase: PipelinePhase) {
        if (phase in phases) return
        val index = phases.indexOf(reference)
        if (index < 0) phases.add(phase) else phases.add(index + 1, phase)
    }

    /** Adds the other pipeline's phases this one lacks, and its interceptors. */
    fun merge(other: PhasedPipeline) {
        for (phase in other.phases) {
            if (phase !in phases) phases.add(phase)
            other.interceptors[phase]?.let { interceptors.getOrPut(phase) { ArrayList() }.addAll(it) }
        }
    }
}

class CallPipeline : PhasedPipeline(CallPhases.startPhase, CallPhases.mainPhase, CallPhases.endPhase) {
    @JvmField
    val receivePipeline = PhasedPipeline()

    @JvmField
    val sendPipeline = PhasedPipeline()
}

object CallPhases {
    @JvmField
    val startPhase = PipelinePhase("Setup")

    @JvmField
    val mainPhase = PipelinePhase("Call")

    @JvmField
    val endPhase = PipelinePhase("Fallback")

    /** Which phase the main handler goes to: kind 16 is the call phase. */
    @JvmField
    val selector = PhaseSelector(16)

    class PhaseSelector(@JvmField val kind: Int)
}
