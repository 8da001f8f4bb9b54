/*
 * Shows a set of banners stacked in one container, with only one opaque at a time, and cross-fades
 * to the next on a main-thread Handler timer. bind rebuilds the children and starts the timer, the
 * runnable re-posts itself and then advances, and attaching or detaching restarts or cancels the
 * timer. currentIndex is shared by the runnable, the click handlers and setCurrentBanner, and has
 * to stay a valid child index of bannerContainer.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.databinding.SliderBannerFieldBinding
import ae.mitevel.dari.commons.views.utils.setLayoutParams
import ae.mitevel.dari.commons.views.utils.toView
import ae.mitevel.dari.core.local.entity.application.BannerField
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class SliderBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SliderBannerFieldBinding.inflate(LayoutInflater.from(context), this)
    private var currentIndex = 0
    private var banners: List<BannerField> = emptyList()
    /**
     * The fade lasts as long as the pause, and both are 2500 ms. The runnable fires every 2500 ms,
     * so each new fade starts as the previous one ends.
     */
    private val animationDuration = 2500L
    private val autoScrollInterval = 2500L
    var onBannerClick: (BannerField) -> Unit = {}
    private val autoScrollHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Re-posts itself before switching so the cycle keeps going. The modulo wraps the index: with
     * 3 banners, index 2 becomes (2 + 1) % 3 = 0. It is only posted while banners is non-empty.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            autoScrollHandler.postDelayed(this, autoScrollInterval)
            val nextIndex = (currentIndex + 1) % banners.size
            setCurrentBanner(nextIndex)
        }
    }

    /**
     * Each call replaces all children and resets to the first banner. A click on any child reports
     * the banner at currentIndex, which is the one on screen rather than the child's own i. It
     * also pushes the next switch back by a full 5000 ms.
     */
    fun bind(images: List<BannerField>) {
        this.banners = images
        if (images.isNotEmpty()) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable)
            binding.bannerContainer.visibility = VISIBLE
            currentIndex = 0
            binding.bannerContainer.removeAllViews()
            banners.forEachIndexed { i, bannerField ->
                bannerField.toView(context, onButtonClick = { _ ->
                    onBannerClick(banners[currentIndex])
                    val currentTempIndex = currentIndex
                    autoScrollHandler.removeCallbacks(autoScrollRunnable)
                    setCurrentBanner(currentTempIndex)
                    autoScrollHandler.removeCallbacks(autoScrollRunnable)
                    autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollInterval + animationDuration)
                }).apply {
                    visibility = if (i == 0) VISIBLE else INVISIBLE
                    setLayoutParams(context, false, false, false)
                }.also { binding.bannerContainer.addView(it) }
            }
            // The first switch waits 2500 + 2500 = 5000 ms.
            autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollInterval + animationDuration)
        } else {
            // An empty list hides the container and stops the cycle, but the old children stay in
            // place.
            autoScrollHandler.removeCallbacks(autoScrollRunnable)
            binding.bannerContainer.visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The callback is cleared before posting, so repeated attaches never queue a second
        // runnable.
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        if (banners.isNotEmpty()) {
            autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollInterval + animationDuration)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Passing the same index does nothing. currentIndex moves at once rather than when the fade
     * ends, so a click mid-fade reports the incoming banner. The outgoing child stays VISIBLE at
     * alpha 0.
     */
    private fun setCurrentBanner(index: Int) {
        if (index != currentIndex) {
            val currentView = binding.bannerContainer.getChildAt(currentIndex)
            val nextView = binding.bannerContainer.getChildAt(index)
            currentView.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .withEndAction {
                }
            nextView.apply {
                visibility = VISIBLE
                alpha = 0f
                animate()
                    .alpha(1f)
                    .setDuration(animationDuration)
            }
            currentIndex = index
        }
    }
}
