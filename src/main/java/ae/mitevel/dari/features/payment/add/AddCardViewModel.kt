/*
 * Manages adding a payment card. Events posted to _event go through the lambda given to
 * toSingleMediatorLiveData, which calls paymentRepo.addPaymentCard for AddCard events. Each Result
 * from the returned LiveData is mapped to an AddCardViewState and posted to state. Checking a card
 * number needs _cardType set first; the expiry check is static and compares against the current
 * date.
 */
package ae.mitevel.dari.features.payment.add

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.CardType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.payment.PaymentRepo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Calendar

class AddCardViewModel(private val paymentRepo: PaymentRepo) : ViewModel() {

    val _cardType = MutableLiveData<CardType>()
    private val _state = SingleLiveData<AddCardViewState>()
    val _event = MutableLiveData<AddCardEvent>()

    val cardType = _cardType
    val state = _state
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is AddCardEvent.AddCard -> {
                val data = paymentRepo.addPaymentCard(
                    event.cardNumber,
                    event.expiryMonth,
                    event.expiryYear,
                    event.cvv
                )
                // The repo LiveData is observed until a non-Loading result arrives and is then
                // removed, so one request leaves no lingering source.
                mediator.addSource(data) { result ->
                    if (result !is Result.Loading) mediator.removeSource(data)

                    _state.postValue(
                        when (result) {
                            is Result.Loading -> AddCardViewState.Loading
                            is Result.Success -> AddCardViewState.AddSuccess
                            is Result.Error -> AddCardViewState.AddFailure
                        }
                    )
                }
                true
            }
            else -> false
        }
    }


    /**
     * True only when a card type is set and the number's length equals one of its mask lengths.
     * For example, masks of lengths 16 and 19 accept a 16-character number. A null number or an
     * unset type gives false.
     */
    fun isCardNumberValid(cardNumber: String?) =
        _cardType.value?.let { cardType -> cardType.mask.map { it.length }.contains(cardNumber?.length) } ?: false

    companion object {
        @JvmStatic
        fun isExpiryDateValid(expiry: String?) = expiry?.takeIf { it.length == 5 }?.let {
            // Input without a slash, such as "12345", returns false here.
            val expiryList = it.split("/").takeIf { parts -> parts.size >= 2 } ?: return@let false
            val calendar = Calendar.getInstance()
            val (month, year) = listOf(calendar[Calendar.MONTH], calendar[Calendar.YEAR])
            val (monthStr, yearStr) = expiryList
            // Month made zero-based like Calendar.MONTH; the two-digit year gets the current millennium added
            val (expiryMonth, expiryYear) =
                (monthStr.toIntOrNull() ?: 0) - 1 to (yearStr.toIntOrNull() ?: 0) + (year - year.mod(1000))
            // Non-numeric parts become 0, giving month -1, which fails the range check.
            expiryMonth in 0..11 && (expiryYear > year || expiryYear == year && expiryMonth > month)
        } ?: false
    }
}
