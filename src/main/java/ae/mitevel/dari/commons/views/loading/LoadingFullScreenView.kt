/*
 * A full-screen loader that inflates a Lottie animation into itself, loops it without end, and
 * ties playback to the view's own visibility. Making the view visible resumes the animation, and
 * any other visibility pauses it.
 */
package ae.mitevel.dari.commons.views.loading

import ae.mitevel.dari.commons.views.databinding.WidgetFullScreenLoaderBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable

class LoadingFullScreenView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttrs) {
        private val binding: WidgetFullScreenLoaderBinding =
            WidgetFullScreenLoaderBinding
                .inflate(LayoutInflater.from(context), this)

        init {
            binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
            // Assigning visibility to itself sends the current value through the override below,
            // so the animation's play state matches the starting visibility.
            visibility = visibility
        }

        override fun setVisibility(visibility: Int) {
            super.setVisibility(visibility)
            binding.loadingAnimation.apply {
                when (visibility) {
                    View.VISIBLE -> {
                        resumeAnimation()
                    }
                    else -> {
                        this.pauseAnimation()
                    }
                }
            }
        }
    }
