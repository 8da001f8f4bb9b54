/*
 * Provides a button that swaps its label and optional end icon for a looping Lottie loading
 * animation. The inflated layout supplies a clickable background view, a text view for the label
 * and icon, and the animation view. The label and icon id are kept in fields, so they can be
 * restored when loading ends. setEnabled retints the icon unless loading is on.
 */
package ae.mitevel.dari.commons.views.button

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setInvisible
import ae.mitevel.dari.commons.views.databinding.WidgetButtonWithLoadingAnimationBinding
import ae.mitevel.dari.commons.ui.extensions.getStringValue
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable

class ButtonWithLoadingAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept apart from the text view because loading clears the view's text, and turning loading
     * off copies this value back.
     */
    internal var text: String? = null
        set(value) {
            field = value
            binding.textTV.text = value
        }

    /**
     * Declared before the init block, so it is already inflated when init assigns text, whose
     * setter writes to it.
     */
    private val binding =
        WidgetButtonWithLoadingAnimationBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Drawable resource id. -1 means no end icon, and setDrawableEndTint then leaves the text
     * view's drawables unchanged.
     */
    var drawableEnd: Int = -1
        set(value) {
            field = value
            setDrawableEndTint(value, isEnabled)
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.textTV.text = null
                binding.textTV.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.loadingAnimation.setInvisible(false)
                binding.loadingAnimation.resumeAnimation()
            } else {
                binding.textTV.text = text
                // Re-adds the icon cleared on entry, tinted for the current enabled state. With
                // drawableEnd at -1, nothing is added.
                setDrawableEndTint(drawableEnd, isEnabled)
                binding.loadingAnimation.setInvisible(true)
                binding.loadingAnimation.pauseAnimation()
            }
        }

    var onClickListener: () -> Unit = {}

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ButtonWithLoadingAnimation)

        text = typedArray.getStringValue(R.styleable.ButtonWithLoadingAnimation_android_text, context)

        typedArray.getDrawable(R.styleable.ButtonWithLoadingAnimation_android_background)?.let {
            binding.btn.background = it
        }

        typedArray.recycle()

        binding.loadingAnimation.apply {
            repeatCount = LottieDrawable.INFINITE
            setAnimation(R.raw.animation_loading)
            // Starts paused and hidden, so it runs only while isLoading is true.
            pauseAnimation()
            setInvisible(true)
        }

        // The lambda is read on each click, so assigning onClickListener later takes effect
        // without re-registering.
        binding.btn.setOnClickListener {
            onClickListener.invoke()
        }
    }

    fun setBackgroundRes(@DrawableRes drawableRes: Int) {
        if (drawableRes != -1) {
            binding.btn.background = ContextCompat.getDrawable(context, drawableRes)
        }
    }

    fun setDrawableEndTint(@DrawableRes drawableRes: Int, enabled: Boolean) {
        if (drawableRes != -1) {
            binding.textTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, drawableRes)?.apply {
                    // Enabled gives a white icon, and disabled gives a secondary gray one.
                    val color = if (enabled) {
                        R.color.palette_white
                    } else {
                        R.color.palette_secondary_gray
                    }
                    setTint(ContextCompat.getColor(context, color))
                },
                null
            )
        }
    }
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.btn.isEnabled = enabled
        binding.textTV.isEnabled = enabled
        // Skipped while loading so the cleared icon does not reappear under the animation; the
        // isLoading setter reapplies it when loading ends.
        if (!isLoading) setDrawableEndTint(drawableEnd, isEnabled)
        binding.btn.isClickable = enabled
    }

}
