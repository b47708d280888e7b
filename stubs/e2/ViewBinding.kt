// Stands in for the ViewBinding interface under the renamed name e2.ViewBinding.
package e2

typealias ViewBinding = androidx.viewbinding.ViewBinding
