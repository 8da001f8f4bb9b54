package ae.mitevel.dari.commons.views.payment

import android.view.View

class PaymentCardViewClickListener private constructor(
    private val isOptionClick: Boolean,
    private val listener: (id: String) -> Unit,
    private val cardView: PaymentCardView,
) : View.OnClickListener {
    // Selects the card: reports its id unless already checked, then checks the radio button
    constructor(cardView: PaymentCardView, onSelectedListener: (id: String) -> Unit) :
        this(false, onSelectedListener, cardView)

    // Reports the card's id when its option action is clicked
    constructor(onOptionClickListener: (id: String) -> Unit, cardView: PaymentCardView) :
        this(true, onOptionClickListener, cardView)

    override fun onClick(v: View?) {
        if (isOptionClick) {
            // Without a bound card this reports an empty id rather than skipping the call.
            listener.invoke(cardView.card?.id.orEmpty())
            return
        }
        cardView.binding.run {
            // A card that is already checked reports nothing, so repeated taps fire the listener
            // once.
            if (!radioButton.isChecked)
                listener.invoke(cardView.card?.id.orEmpty())
            radioButton.isChecked = true
        }
    }
}
