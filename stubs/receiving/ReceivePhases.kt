// Stands in for renamed Ktor receive-pipeline phases (receiving.ReceivePhases).
package receiving

import io.ktor.util.pipeline.PipelinePhase

object ReceivePhases {
    @JvmField
    val transformPhase = PipelinePhase("Transform")
}
