/*
 * Pairs a tab label and an optional icon with the fragment for that tab.
 */
package app.tabs

import androidx.fragment.app.Fragment

data class TabFragment(
    val name: String,
    val icon: String? = null,
    val fragment: Fragment
) {
    constructor(name: String, fragment: Fragment) : this(name, null, fragment)
}
