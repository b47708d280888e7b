// Stands in for renamed Ktor application-environment classes (application): EnvironmentPipelines = the receive and
// send pipelines an environment adds; ServerEnvironment = its log and its disposal.
package application

import android.util.Log
import io.ktor.util.pipeline.PipelinePhase
import server.PhasedPipeline

class EnvironmentPipelines(
    @JvmField val receivePipeline: PhasedPipeline = PhasedPipeline(),
    @JvmField val sendPipeline: PhasedPipeline = PhasedPipeline()
) {
    companion object {
        /** The phase the main handler goes to when the selector names no other. */
        @JvmField
        val defaultPhase = PipelinePhase("Plugins")
    }
}

class ServerEnvironment {
    @JvmField
    val log = ServerLog()

    @JvmField
    var disposed = false

    fun dispose() {
        disposed = true
    }

    class ServerLog {
        fun info(message: String) {
            Log.i("ServerEnvironment", message)
        }
    }
}
