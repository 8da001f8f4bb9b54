/*
 * Shows one buyer's share row. Rebind sets a heading with the sellers' total share percentage and
 * fills the input with the buyer's current percentage. The heading switches to waiver wording for
 * WaiverMusataha applications. Assign buyer, buyersField and sellers before rebind. The change
 * callback is invoked by the percentage input listener with the field, the buyer and the parsed
 * value.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.WidgetBuyingBuyerItemBinding
import ae.mitevel.dari.commons.views.utils.getTotalSharePercentage
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class BuyerBuyingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    val binding: WidgetBuyingBuyerItemBinding =
        WidgetBuyingBuyerItemBinding.inflate(LayoutInflater.from(context), this)
    var buyer: Buyer? = null
    var buyersField: BuyersBuyingPercentageField? = null
    var sellers: List<*>? = null
    override val key: String?
        get() = buyersField?.key
    var onBuyerBuyingPercentageChange: (BuyersBuyingPercentageField, Buyer, Double) -> Unit =
        { _, _, _ -> }

    override fun rebind() {
        binding.apply {
            val textRes = if (buyersField?.applicationType == WaiverMusataha) {
                R.string.buyer_percentage_waiver
            } else {
                R.string.buyer_percentage
            }
            sharePercentTV.text =
                resources.getString(
                    textRes,
                    (sellers?.filterIsInstance<OwnerSellingData>()?.let(::getTotalSharePercentage)
                        ?: 0.0).formatOwnershipPercentage()
                )
            // Zero or negative percentages yield null, so 0.0 leaves the input blank.
            val newValue = buyer?.buyingPercentage?.takeIf { it > 0 }?.formatOwnershipPercentage()
            // Assigns only when the formatted value differs, so an unchanged value is not pushed
            // back into the input on each rebind.
            if (percentageInput.text != newValue) {
                percentageInput.text = newValue
            }
        }
    }
}
