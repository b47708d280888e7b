// Stands in for renamed Ktor send-pipeline phases (sending.SendPhases).
package sending

import io.ktor.util.pipeline.PipelinePhase

object SendPhases {
    @JvmField
    val renderPhase = PipelinePhase("Render")
}
