// Stands in for material-dialogs' MaterialDialog under the renamed name dialog.DiscoveryDialog: the served class.
package dialog

typealias DiscoveryDialog = com.afollestad.materialdialogs.MaterialDialog
