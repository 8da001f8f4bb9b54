/*
 * One update listener drives three kinds of animation, chosen by classId. Id 0 fades the view's
 * alpha and id 1 animates the corner radius of a ClippableRoundedCornerLayout. Any other id fades
 * a DrawerLayout's scrim. Ids 0 and 1 need a Float animated value and the matching view type, or
 * the casts throw.
 */
package ae.mitevel.dari.commons.ui.animation

import android.animation.ValueAnimator
import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils

internal class AnimationExtUpdateListener(private val view: View,private val classId:Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(classId){
            0->{
                val alpha = valueAnimator.animatedValue as Float
                view.alpha = alpha
            }
            1->{
                (view as ClippableRoundedCornerLayout).apply {
                    val cornerSize = valueAnimator.animatedValue as Float
                    // The current left, top, right and bottom are passed back, so only the corner
                    // radius changes.
                    this.updateClipBoundsAndCornerRadius(this.left, this.top, this.right, this.bottom, cornerSize)
                }
            }
            else->{
                (view as DrawerLayout).apply {
                    // The alpha moves linearly from DEFAULT_SCRIM_ALPHA down to 0 as the animated
                    // fraction goes from 0 to 1. At fraction 0.5 it is halfway between the two
                    // values.
                    this.setScrimColor(
                        ColorUtils.setAlphaComponent(
                            // semi-transparent black scrim
                            0x99000000.toInt(), AnimationUtils.lerp(
                                DrawerLayoutUtils.DEFAULT_SCRIM_ALPHA,
                                0,
                                valueAnimator.animatedFraction,
                            )
                        )
                    )
                }
            }
        }

    }
}
