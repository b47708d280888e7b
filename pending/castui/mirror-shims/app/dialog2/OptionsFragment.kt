package app.dialog2
// MIRROR-ONLY SHIM (castui)
class OptionsFragment(flag: Int) : androidx.fragment.app.DialogFragment() { val isShowing: Boolean get() = isAdded }
