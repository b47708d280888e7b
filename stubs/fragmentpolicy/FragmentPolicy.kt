// Stands in for androidx.fragment's FragmentStrictMode.Policy (renamed fragmentpolicy.FragmentPolicy): the checks and the allowed violations, built into the served policy.
package fragmentpolicy

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

class FragmentPolicy(val flags: Set<FragmentCheck>, val allowedViolations: Map<String, Any>) {

    /** The served policy with the same checks; allowed violations map a fragment class name to violation classes. */
    val policy: FragmentStrictMode.Policy by lazy {
        val builder = FragmentStrictMode.Policy.Builder()
        for (flag in flags) {
            when (flag) {
                FragmentCheck.PENALTY_LOG -> builder.penaltyLog()
                FragmentCheck.PENALTY_DEATH -> builder.penaltyDeath()
                FragmentCheck.DETECT_FRAGMENT_REUSE -> builder.detectFragmentReuse()
                FragmentCheck.DETECT_FRAGMENT_TAG_USAGE -> builder.detectFragmentTagUsage()
                FragmentCheck.DETECT_RETAIN_INSTANCE_USAGE -> builder.detectRetainInstanceUsage()
                FragmentCheck.DETECT_SET_USER_VISIBLE_HINT -> builder.detectSetUserVisibleHint()
                FragmentCheck.DETECT_TARGET_FRAGMENT_USAGE -> builder.detectTargetFragmentUsage()
                FragmentCheck.DETECT_WRONG_FRAGMENT_CONTAINER -> builder.detectWrongFragmentContainer()
            }
        }
        for ((fragmentClass, violations) in allowedViolations) {
            val classes: Iterable<*> = violations as? Iterable<*> ?: listOf(violations)
            for (violation in classes) {
                @Suppress("UNCHECKED_CAST")
                if (violation is Class<*> && Violation::class.java.isAssignableFrom(violation)) {
                    builder.allowViolation(fragmentClass, violation as Class<out Violation>)
                }
            }
        }
        builder.build()
    }
}
