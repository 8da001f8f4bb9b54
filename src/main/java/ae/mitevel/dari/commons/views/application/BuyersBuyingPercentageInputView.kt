package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField

/**
 * The text input of a buyer's buying share; onTextChanged gets the field, the buyer and the new
 * percentage.
 */
interface BuyersBuyingPercentageInputView : EditTextBaseInputView {
    var onTextChanged: (BuyersBuyingPercentageField, Buyer, Double) -> Unit
}
