// Stands in for Material's side-sheet state settling tracker (renamed app.core.SideSheetController): the state a settling sheet goes to, and whether a settle step is pending.
// The same renamed class is also Play services' TaskApiCall.Builder (builder(): call, features, autoResolve, methodKey, build()).
package app.core

open class SideSheetController(val sheet: Any?) {
    var pending = false
    var targetState = 0

    /** Asks the sheet to settle to state; a step already pending is not asked twice. */
    open fun setState(state: Int) {
        targetState = state
        if (!pending) {
            pending = true
            onSettleRequested?.run()
        }
    }

    /** Run for each settle step asked. */
    var onSettleRequested: Runnable? = null

    /** Builder role: the remote call, the features it needs, automatic resolution and its method key. */
    @JvmField var call: apicall.RemoteCall? = null
    @JvmField var features: Array<features.FeatureDescriptor>? = null
    @JvmField var autoResolve: Boolean = true
    @JvmField var methodKey: Int = 0

    /** The call built from the builder fields. */
    fun build(): apicall.TaskCall = apicall.TaskCall(call ?: throw IllegalArgumentException("execute parameter required"), features, autoResolve, methodKey)

    companion object {
        @JvmStatic
        fun builder(): SideSheetController = SideSheetController(null)
    }
}
