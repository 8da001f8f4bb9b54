/*
 * Shows a header with a title, an optional description and the sellers' total share percentage,
 * followed by one row per buyer where that buyer's buying percentage is entered. bind stores the
 * field and sellers, fills the header and builds the rows. rebind recomputes the header total,
 * then rebinds every child that implements ReBindableView. Edits in a row are parsed and forwarded
 * through onBuyerBuyingPercentageChange, which must be set before bind because each row gets a
 * copy of the callback current at that moment.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicatoinHeaderPercentageBinding
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.utils.getTotalSharePercentage
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

class BuyersBuyingSection @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle), ReBindableView {

    private var buyersField: BuyersBuyingPercentageField? = null
    /**
     * Mixed list; only its OwnerSellingData elements count toward the header total.
     */
    private var sellers: List<Any>? = null
    /**
     * Inflated without a parent and added first in init at full width, so it sits above the buyer
     * rows that bind appends.
     */
    private val header = WidgetApplicatoinHeaderPercentageBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        orientation = VERTICAL
        addView(header.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var onBuyerBuyingPercentageChange: (BuyersBuyingPercentageField, Buyer, Double) -> Unit =
        { _, _, _ -> }

    fun bind(
        field: BuyersBuyingPercentageField,
        sellers: List<Any>?
    ) {
        this.buyersField = field
        this.sellers = sellers
        header.titleTV.text = field.title
        header.descTV.also {
            it.text = field.description
            it.setVisible(field.description != null)
        }
        // Runs before any row exists, so here it only refreshes the header; each row is rebound at
        // the end of its own setup.
        rebind()
        // Each value becomes one BuyerBuyingView row, labelled from 1, so index 0 shows as 1 and
        // index 2 as 3.
        field.values.forEachIndexed { index, _ ->
            BuyerBuyingView(context).apply {
                // Copied now, so reassigning the section's listener after bind doesn't reach rows
                // already built.
                onBuyerBuyingPercentageChange = this@BuyersBuyingSection.onBuyerBuyingPercentageChange
                val isLast = index == field.values.lastIndex
                buyersField = field
                buyer = field.values[index].buyer
                this.sellers = sellers
                // Buyer index label depends on whether this is a musataha waiver
                binding.buyerIndexTV.text = resources.getString(
                    if (buyersField?.applicationType == WaiverMusataha) R.string.numbered_buyer else R.string.pins_buyer_index,
                    (index + 1).toString()
                )
                val isArabic = binding.root.context.isArabic()
                binding.nameTV.text = buyer?.nameAr.ifArabic(isArabic).then(buyer?.nameEn)
                // A null buyer or a null isCompany falls back to the person avatar.
                binding.avatarIMG.setImageResource(if (buyer?.isCompany == true) R.drawable.ic_avatar_company else R.drawable.ic_avatar)
                // Only the last row hides its divider: with three buyers, rows 0 and 1 show one
                // and row 2 does not.
                binding.divider.setVisible(!isLast)
                val percentageInput = binding.percentageInput
                percentageInput.setTitle(
                    percentageInput.resources.getString(
                        if (field.applicationType == WaiverMusataha) R.string.buying_percentage else R.string.pins_buying_percentage_title
                    )
                )
                percentageInput.setMandatory(true)
                percentageInput.setUnit()
                percentageInput.setShowInlineMessage(false)
                percentageInput.setHint(percentageInput.context.getString(R.string.pins_buying_percentage_hint))
                percentageInput.setInputType(InputFieldWithStates.InputType.NumberDecimal)
                // Blank or non-numeric text counts as 0.0, so "" or "abc" sends 0.0 while "12.5"
                // sends 12.5. The row's field and buyer are read when the text changes, and
                // nothing is sent while either is null.
                percentageInput.onTextChange = { text ->
                    val percentage = text?.toString()?.toDoubleOrNull() ?: 0.0
                    val currentField = buyersField
                    val currentBuyer = buyer
                    if (currentField != null && currentBuyer != null) {
                        onBuyerBuyingPercentageChange(currentField, currentBuyer, percentage)
                    }
                }
                rebind()
            }.also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * Null until bind has run.
     */
    override val key: String?
        get() = buyersField?.key

    override fun rebind() {
        // Null sellers give a total of 0.0.
        val totalSharePercentage = sellers?.filterIsInstance<OwnerSellingData>()?.let(::getTotalSharePercentage) ?: 0.0
        header.percentageTV.text =
            resources.getString(R.string.application_percentage, totalSharePercentage.formatOwnershipPercentage())
        header.percentageTV.setTextColor(
            ContextCompat.getColor(
                context,
                if (totalSharePercentage > 0) R.color.colorSuccess else R.color.colorError
            )
        )
        // Passes the refresh on to each child that implements ReBindableView.
        children.filterIsInstance<ReBindableView>().forEach(ReBindableView::rebind)
    }
}
