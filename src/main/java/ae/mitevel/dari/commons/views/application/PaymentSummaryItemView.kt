/*
 * Displays one payment summary row containing a fee name and an amount. The amount is formatted
 * with formatCurrency and combined with the currency code through the currency_with_amount string.
 * A total row has both texts in green and the fee name in semi-bold. The view inflates its layout
 * into itself once, then bind fills it each time it is called.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.WidgetPaymentSummaryItemBinding
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class PaymentSummaryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetPaymentSummaryItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_payment_summary_item, this)
        binding = WidgetPaymentSummaryItemBinding.bind(this)
    }

    fun bind(
        feeName: String,
        amount: Double,
        currency: String,
        isTotal: Boolean
    ) {
        binding.feeNameTV.text = feeName

        // The format string receives the currency first and the formatted amount second.
        val price = resources.getString(
            R.string.currency_with_amount, currency, amount.formatCurrency()
        )
        binding.feeAmountTV.text = price

        // Only the total branch sets colors and font; a false flag leaves both as they were.
        if (isTotal) {
            val greenColor = ContextCompat.getColor(context, R.color.green_100)
            binding.feeNameTV.setTextColor(greenColor)
            binding.feeAmountTV.setTextColor(greenColor)

            // Only the fee name takes the semi-bold font, and the amount keeps its own.
            val semiBoldFont = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
            binding.feeNameTV.typeface = semiBoldFont
        }
    }
}
