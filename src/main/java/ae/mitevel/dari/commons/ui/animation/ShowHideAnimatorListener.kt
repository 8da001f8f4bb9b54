/*
 * Applies the target visibility only when an animation ends, and then clears the view's tag.
 */
package ae.mitevel.dari.commons.ui.animation

import ae.mitevel.dari.commons.ui.bindings.setVisible

import android.animation.Animator
import android.view.View

class ShowHideAnimatorListener(private val view: View, private val show: Boolean) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        view.setVisible(show)
        view.tag = null
    }

    /**
     * A cancelled animation leaves the visibility and the tag as they were.
     */
    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
