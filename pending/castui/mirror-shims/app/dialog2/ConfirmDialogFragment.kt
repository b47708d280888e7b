package app.dialog2
// MIRROR-ONLY SHIM (castui)
class ConfirmDialogFragment(private val onConfirm: (() -> Any)? = null) : androidx.fragment.app.DialogFragment()
