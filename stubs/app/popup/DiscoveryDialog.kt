// Stands in for material-dialogs' MaterialDialog under the renamed name app.popup.DiscoveryDialog: the served class.
package app.popup

typealias DiscoveryDialog = com.afollestad.materialdialogs.MaterialDialog
