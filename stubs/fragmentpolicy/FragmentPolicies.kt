// Stands in for androidx.fragment's FragmentStrictMode default policy holder (renamed fragmentpolicy.FragmentPolicies): setting current installs the policy for every fragment manager.
package fragmentpolicy

import androidx.fragment.app.strictmode.FragmentStrictMode

object FragmentPolicies {
    private var installed: FragmentPolicy = FragmentPolicy(emptySet(), emptyMap())

    var current: FragmentPolicy
        get() = installed
        set(value) {
            installed = value
            FragmentStrictMode.defaultPolicy = value.policy
        }
}
