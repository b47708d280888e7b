// Stands in for a renamed completed task (pending.TaskResult) that queued completion listeners are given.
package pending

interface TaskResult
