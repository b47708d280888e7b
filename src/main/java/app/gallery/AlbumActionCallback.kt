/*
 * Callable whose integer kind picks its action: kinds 0, 2 and 4 send a support email through
 * PurchaseManager, and any other kind returns a ConfirmDialogFragment built around one of the
 * companion's shared email actions, with one companion instance per kind 0 to 5.
 */
package app.gallery

import app.ads3.PurchaseManager
import app.dialog2.ConfirmDialogFragment

class AlbumActionCallback(val kind: Int) : () -> Any {
    override fun invoke() = when (kind) {
        0 -> sendEmail()
        2 -> sendEmail()
        4 -> sendEmail()
        else -> createCallback()
    }

    /**
     * Kind 1 pairs with firstEmailAction and kind 3 with secondEmailAction, while 5 and any
     * unlisted kind get thirdEmailAction.
     */
    fun createCallback() = when (kind) {
        1 -> ConfirmDialogFragment(firstEmailAction)
        3 -> ConfirmDialogFragment(secondEmailAction)
        else -> ConfirmDialogFragment(thirdEmailAction)
    }

    fun sendEmail() {
        PurchaseManager.sendSupportEmail()
    }

    companion object {
        val firstEmailAction = AlbumActionCallback(0)

        val firstDialogFactory = AlbumActionCallback(1)

        val secondEmailAction = AlbumActionCallback(2)

        val secondDialogFactory = AlbumActionCallback(3)

        val thirdEmailAction = AlbumActionCallback(4)

        val thirdDialogFactory = AlbumActionCallback(5)
    }
}
