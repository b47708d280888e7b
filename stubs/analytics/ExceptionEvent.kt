// Stands in for a renamed analytics event carrying an error (analytics.ExceptionEvent); kind tells which report it is.
package analytics

class ExceptionEvent(
    @JvmField val eventTime: AnalyticsCollector.EventTime,
    @JvmField val exception: Exception,
    @JvmField val kind: Int
)
