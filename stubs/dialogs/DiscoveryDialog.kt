// Stands in for material-dialogs' MaterialDialog under its renamed name dialogs.DiscoveryDialog: the same class.
package dialogs

typealias DiscoveryDialog = com.afollestad.materialdialogs.MaterialDialog
