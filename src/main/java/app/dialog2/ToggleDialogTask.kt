/*
 * Runnable that shows its CallbackDialog for any nonzero mode and dismisses it for 0, checking
 * isShowing first so that repeated calls do nothing.
 */
package app.dialog2

class ToggleDialogTask : Runnable
{
    val dialog: CallbackDialog
    val mode: Int

    constructor(dialog: CallbackDialog, mode: Int) :super() {
        this.dialog = dialog
        this.mode = mode
    }

    override fun run() {
        if(mode!=0){
            if(!dialog.isShowing){
                dialog.show()
            }
        }
        else{
            if(dialog.isShowing){
                dialog.dismiss()
            }
        }
    }
}
