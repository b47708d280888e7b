// Stands in for a renamed Ktor engine start-up record (timing.StartupState): whether this is the first start, and when
// the current start began (ms).
package timing

class StartupState {
    @JvmField
    var isFirstStart: Boolean = true

    @JvmField
    var startTime: Long = System.currentTimeMillis()
}
