// Stands in for renamed androidx activity-result contracts (contracts.PickImageContract, contracts.PermissionContract): the served contracts.
package contracts

import androidx.activity.result.contract.ActivityResultContracts

/** Starts the Intent given and hands back the ActivityResult (used to pick an image). */
typealias PickImageContract = ActivityResultContracts.StartActivityForResult

/** Asks for one permission and hands back whether it was granted. */
typealias PermissionContract = ActivityResultContracts.RequestPermission
