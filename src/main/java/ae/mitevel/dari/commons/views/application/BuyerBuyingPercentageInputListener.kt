/*
 * Checks typed percentage text, sets the field's typing or error state, and reports the value for
 * the view's current buyer.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates

private class BuyerBuyingPercentageInputListener(
    private val states: InputFieldWithStates,
    private val view: BuyerBuyingView
) : (String) -> Unit {

    override fun invoke(input: String) {
        val amount = input.toDoubleOrNull()
        states.setState(
            if (amount != null && !(amount > 100)) {
                InputFieldWithStates.State.Typing
            } else {
                InputFieldWithStates.State.ErrorTyping
            }
        )
        // Unparsable text is still reported, as 0.0.
        view.buyer?.let { buyer ->
            view.onBuyerBuyingPercentageChange(view.buyersField!!, buyer, amount ?: 0.0)
        }
    }

}
