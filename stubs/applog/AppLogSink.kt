// Stands in for a renamed logging-library internal: the app's own log destination (its file printer).
package applog

import logapi.LogSink

interface AppLogSink : LogSink
