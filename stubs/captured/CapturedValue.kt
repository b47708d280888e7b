// Stands in for a renamed Kotlin-reflection internal: a value captured for later use.
package captured

class CapturedValue(@JvmField val value: Any?)
