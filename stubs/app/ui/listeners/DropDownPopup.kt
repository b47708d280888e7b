// Stands in for appcompat's spinner drop-down popup (renamed internal app.ui.listeners.DropDownPopup): the popup and the list it shows.
package app.ui.listeners

open class DropDownPopup {
    /** The list shown while the popup is open, or null when it is closed. */
    var listView: PopupListView? = null
}
