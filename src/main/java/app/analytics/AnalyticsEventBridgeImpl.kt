package app.analytics

/** The analytics connector implementation is the event bridge itself (one class, two names). */
typealias AnalyticsEventBridgeImpl = AnalyticsEventBridge
