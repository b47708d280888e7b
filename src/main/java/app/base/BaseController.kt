package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom-sheet dialogs. A sheet builds its view either in onCreateView or in
 * [z], and wires it either in onViewCreated or in [J]; it is shown under its own [dialogTag].
 */
abstract class BaseController : BottomSheetDialogFragment() {

    /** The tag the sheet is shown under: its class name. */
    val dialogTag: String
        get() = javaClass.name

    /** The same tag, under the names the callers read it. */
    val r0: String
        get() = dialogTag
    val sheetTag: String
        get() = dialogTag

    /** The inflater the sheet's view is built with. */
    fun i(): LayoutInflater = layoutInflater

    /** Builds the sheet's view; onCreateView hands over to it. */
    open fun z(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)

    /** Wires the sheet's view once it is created. */
    open fun J(view: View, bundle: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        z(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        J(view, savedInstanceState)
    }

    /** Shows the sheet under [tag]. */
    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    fun Y(manager: FragmentManager, tag: String?) = show(manager, tag)

    /** Closes the sheet. */
    open fun Z() = dismiss()

    /** Whether the sheet is added to a screen (shown or being shown). */
    fun r(): Boolean = isAdded

    /** Whether the sheet's dialog is on screen. */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /** Whether back and outside touches close the sheet. */
    var X0: Boolean
        get() = isCancelable
        set(value) {
            isCancelable = value
        }

    /** The sheet's dialog, once created. */
    val c1: Dialog?
        get() = dialog

    /** Set by a sheet's [A] once it has done its own end-of-life work. */
    var w0 = false

    /** Runs when the sheet is destroyed; a sheet puts its own end-of-life work here. */
    open fun A() {}

    override fun onDestroy() {
        super.onDestroy()
        A()
    }
}
