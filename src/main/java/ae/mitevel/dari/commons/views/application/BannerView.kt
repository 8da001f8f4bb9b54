/*
 * Hosts the inflated banner layout and forwards taps on its banner image to a callback the owner
 * can swap.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.databinding.BannerFieldBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: BannerFieldBinding =
        BannerFieldBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read at click time, so a later reassignment still takes effect; it defaults to doing
     * nothing.
     */
    var onBannerClick: () -> Unit = {}


    init {
        binding.IVBanner.setOnClickListener {
            onBannerClick()
        }
    }

}
