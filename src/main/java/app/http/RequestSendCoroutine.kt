package app.http

import app.http.core.ResponseTypes
import app.pipeline.PipelineScope
import app.server.CallContext

class RequestSendCoroutine(
    private val mediaScanner: PreferencesException,
    private val variant: Int
) : suspend (PipelineScope, Unit) -> Unit {
    override suspend fun invoke(pipeline: PipelineScope, subject: Unit) {
        val call = pipeline.context as CallContext
        // Each variant answers with one of the configured bodies
        val body = when (variant) {
            0 -> mediaScanner.firstBody
            1 -> mediaScanner.secondBody
            2 -> mediaScanner.thirdBody
            3 -> mediaScanner.fourthBody
            else -> mediaScanner.fifthBody
        }
        com.bumptech.glide.e_2.i0(call, body, ResponseTypes.resource)
    }
}
