/*
 * Holds one payment card for the removal sheet. When a RemoveCard event passes through the event
 * mapping, it deletes that card through the payment repository. It then publishes
 * RemovedSuccessfully with the card's id.
 */
package ae.mitevel.dari.features.payment.dialog.removecard

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RemoveCardViewModel(card: PaymentCard, private val paymentRepo: PaymentRepo) : ViewModel() {

    private val _state = SingleLiveData<RemoveCardViewState>()
    val state: SingleLiveData<RemoveCardViewState> = _state

    val card = MutableLiveData<PaymentCard>()

    val _event = SingleLiveData<RemoveCardEvent>()
    val event = _event.toSingleMediatorLiveData { event, _ ->

        when (event) {
            RemoveCardEvent.RemoveCard -> {
                // State is set only after deletePaymentCard returns, so a thrown failure emits no
                // success state.
                viewModelScope.launch {
                    paymentRepo.deletePaymentCard(card.id)
                    _state.value = RemoveCardViewState.RemovedSuccessfully(card.id)
                }
                true
            }
            else -> false
        }
    }

    init {
        // The card is set asynchronously on the main thread, and observers that attach later still
        // receive it as the latest value.
        this.card.postValue(card)
    }
}
