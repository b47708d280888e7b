// Stands in for material-dialogs' WhichButton under its renamed name dialogs.DialogButton: the same enum.
package dialogs

typealias DialogButton = com.afollestad.materialdialogs.WhichButton
