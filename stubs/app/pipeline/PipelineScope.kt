// Stands in for a renamed Ktor internal (app.pipeline.PipelineScope): what an interceptor runs in: the call (context)
// and the value passing through.
package app.pipeline

class PipelineScope(@JvmField val context: Any, @JvmField var subject: Any)
