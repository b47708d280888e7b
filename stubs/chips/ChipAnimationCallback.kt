// Stands in for a renamed Material internal (chips.ChipAnimationCallback): an icon animation callback bound to the icon it tints.
package chips

open class ChipAnimationCallback(val chipDrawable: ChipIconDrawable)
