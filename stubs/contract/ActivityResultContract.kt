// Stands in for the renamed androidx ActivityResultContract (contract.ActivityResultContract).
package contract

typealias ActivityResultContract<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
