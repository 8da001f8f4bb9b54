/*
 * Displays one saved payment card. After inflating its layout the view binds to itself. bindCard
 * fills in the scheme, the last four digits with the expiry, and an icon chosen from the scheme.
 * Clicks are handled by PaymentCardViewClickListener, which reads back the stored card and the
 * exposed binding, so bindCard must run before a click can report a real id.
 */
package ae.mitevel.dari.commons.views.payment

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.PaymentCardItemBinding
import ae.mitevel.dari.core.local.entity.CardType
import ae.mitevel.dari.core.local.entity.PaymentCard
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PaymentCardView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttrs) {
        var card: PaymentCard? = null

        init {
            LayoutInflater.from(context).inflate(R.layout.payment_card_item, this)
        }

        // This is declared after the init block so the layout is already inflated when bind looks
        // up its children. Placed above the init block, bind would not find the child views.
        val binding: PaymentCardItemBinding = bindViews()

        private fun bindViews(): PaymentCardItemBinding = PaymentCardItemBinding.bind(this)

        fun bindCard(
            card: PaymentCard,
            onMenuClickListener: ((id: String) -> Unit)? = null,
            onCardClickListener: ((id: String) -> Unit)? = null,
        ) = binding.run {
            this@PaymentCardView.card = card
            TVCardScheme.text = card.scheme
            // Month and year are zero-padded to two digits; a four-digit year keeps its last two.
            TVLastDigitsAndExpiry.text =
                resources.getString(
                    R.string.last_digits_and_expiry,
                    card.lastFourDigits,
                    card.expiryMonth.toString().padStart(2, '0'),
                    card.expiryYear.toString().padStart(2, '0').takeLast(2),
                )

            cardIcon.setImageResource(
                when (CardType.getCardTypeByScheme(card.scheme)) {
                    CardType.VISA -> R.drawable.ic_visa_icon
                    else -> R.drawable.ic_searching
                },
            )
            // The options group and the radio button are hidden whichever listeners are passed.
            moreActionGroup.setVisible(false)
            radioButton.setVisible(false)
            onMenuClickListener?.let {
                findViewById<View>(R.id.BtnMoreAction)?.setOnClickListener(PaymentCardViewClickListener(it, this@PaymentCardView))
            }
            onCardClickListener?.let { setOnClickListener(PaymentCardViewClickListener(this@PaymentCardView, it)) }
        }
    }
