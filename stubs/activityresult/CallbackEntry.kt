// Stands in for the androidx activity-result registry's callback-and-contract pair (activityresult.CallbackEntry).
package activityresult

import androidx.activity.result.contract.ActivityResultContract

class CallbackEntry<O>(val contract: ActivityResultContract<*, O>, val callback: ActivityResultCallback<O>)
