// Stands in for a renamed analytics event carrying a string (analytics.StringEvent), e.g. a decoder name; kind tells which report it is.
package analytics

class StringEvent(
    @JvmField val eventTime: AnalyticsCollector.EventTime,
    @JvmField val value: String,
    @JvmField val kind: Int
)
