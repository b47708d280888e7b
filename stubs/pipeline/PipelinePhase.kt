// Stands in for Ktor's PipelinePhase under its renamed name (served io.ktor.util.pipeline.PipelinePhase).
package pipeline

typealias PipelinePhase = io.ktor.util.pipeline.PipelinePhase
