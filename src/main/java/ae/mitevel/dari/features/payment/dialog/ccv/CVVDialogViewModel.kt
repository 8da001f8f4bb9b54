/*
 * Holds the CVV dialog's data for one card. The card type is fixed from the card's scheme at
 * construction and supplies the expected CVV length. The card is exposed as LiveData, and raw
 * events posted to _event are filtered into event.
 */
package ae.mitevel.dari.features.payment.dialog.ccv

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.CardType
import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogEvent.DismissSendCVV
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogEvent.Pay
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CVVDialogViewModel(
    card: PaymentCard
) : ViewModel() {

    val cardType = CardType.getCardTypeByScheme(card.scheme)
    

    val _state = SingleLiveData<CVVDialogViewState>()
    val state = _state

    /**
     * postValue delivers the card asynchronously, so observers receive it on a later main-thread
     * pass rather than during construction.
     */
    val card = MutableLiveData<PaymentCard>()
        .apply { postValue(card) }


    //event
    val _event = SingleLiveData<CVVDialogEvent>()
    val event = _event.toSingleMediatorLiveData<CVVDialogEvent> { event, mediator ->
        when (event) {
            is Pay -> {
                // A Pay whose CVV length differs from cvvLength emits nothing.
                if (event.cvv.length == cardType.cvvLength) {
                    mediator.postValue(
                        DismissSendCVV(
                            cvv = event.cvv
                        )
                    )
                }
                true
            }
            else -> false
        }
    }

}
