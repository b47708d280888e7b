// Stands in for appcompat's ActionMode under the renamed name actionmode.ActionModeHandle.
package actionmode

typealias ActionModeHandle = androidx.appcompat.view.ActionMode
