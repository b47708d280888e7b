package adapters

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The TV-brand spinner's adapter: one row per brand name, in the list's order, so a position
 * names the same brand as in the brand grid. [kind] tells the screens' spinners apart.
 */
class DeviceAdapter(context: Context, brands: List<String>, val kind: Int) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, brands) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
