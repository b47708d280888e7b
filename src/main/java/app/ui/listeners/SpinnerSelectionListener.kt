/*
 * Reacts to spinner selections for three kinds of owner, chosen by the bridge value. For the
 * fragment and the activity it logs a fixed analytics event on each selection. For the drop-down
 * popup it shows the list selection again whenever a real position is selected, and clearing the
 * selection does nothing.
 */
package app.ui.listeners

import android.view.View
import android.widget.AdapterView
import app.selvirel.detail.BrandSelectFragment
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import utils.ViewUtils

class SpinnerSelectionListener(
    val bridge: Int, val event: Any
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        adapterView: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        // 0 expects a DropDownPopup and 2 a BrandSelectFragment. Every other value is cast to
        // SelviRelDetailActivity.
        when (bridge) {

            2 ->
                (event as BrandSelectFragment).apply {

                    adapterView?.getItemAtPosition(position).toString()
                    ViewUtils.logEvent(requireActivity(), "selvirel_detail_fragment_tv_selected")
                }
            // -1 is AdapterView's invalid position, and in that case the popup's list is left
            // unchanged.
            0 -> if (position != -1) {
                val listView: PopupListView? = ((event as DropDownPopup).listView)

                listView?.setListSelectionHidden(false)
            }
            else -> {
                val selected: Any? = adapterView?.getItemAtPosition(position)
                (
                        event as SelviRelDetailActivity
                        ).apply {

                    selected.toString()

                    ViewUtils.logEvent(this, "selvirel_detail_activity_tv_selected")
                }

            }
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        Unit
    }
}
