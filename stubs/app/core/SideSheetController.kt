// Stands in for Material's side-sheet state settling tracker (renamed app.core.SideSheetController): the state a settling sheet goes to, and whether a settle step is pending.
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
}
