// Stands in for a renamed Firebase datatransport internal (metrics.MetricsPayload): the client metrics sent with events.
package metrics

class MetricsPayload
