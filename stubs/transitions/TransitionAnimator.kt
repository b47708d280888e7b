// Stands in for a renamed Material internal (transitions.TransitionAnimator): told when its transition animator has ended.
package transitions

fun interface TransitionAnimator {
    fun onAnimatorEnded()
}
