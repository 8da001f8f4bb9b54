package ae.mitevel.dari.features.wallet.topup

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.core.local.entity.payment.PaymentStatus
import ae.mitevel.dari.core.local.entity.TopUpConfirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Amount entry for a wallet top-up. The card page writes its result under "payment_status" in this
 * screen's saved state; the observer turns it into TopUpSuccess or TopUpFailure (a missing amount
 * is reported as 0.0; any other status leaves the state unchanged).
 */
class WalletTopUpViewModel(
    savedStateHandle: SavedStateHandle?,
    val paymentAnalytics: PaymentAnalytics
) : ViewModel() {

    val _state = MutableLiveData<WalletTopUpViewState>()
    val state: LiveData<WalletTopUpViewState> = _state

    private val paymentStatus = savedStateHandle?.getLiveData<PaymentStatus>("payment_status")
    private val paymentStatusObserver = Observer<PaymentStatus?> { paymentStatus ->
        if (paymentStatus is PaymentStatus.Success) {
            _state.postValue(
                WalletTopUpViewState.TopUpSuccess(
                    TopUpConfirmation(paymentStatus.transID, paymentStatus.amount ?: 0.0, paymentStatus.currency)
                )
            )
        } else if (paymentStatus is PaymentStatus.Error) {
            _state.postValue(WalletTopUpViewState.TopUpFailure)
        }
    }

    init {
        paymentStatus?.observeForever(paymentStatusObserver)
    }

    fun onAmountChanged(amountText: String?) {
        _state.value = if (parseAmount(amountText) != null) {
            WalletTopUpViewState.AmountCorrect
        } else {
            WalletTopUpViewState.AmountInCorrect
        }
    }

    /**
     * Returns the amount to send to the card page, or null (and AmountInCorrect) when the text is
     * not a positive number.
     */
    fun startTopUp(amountText: String?, currency: String): Double? {
        val amount = parseAmount(amountText)
        _state.value = amount?.let { WalletTopUpViewState.TopUpLoading(it, currency) }
            ?: WalletTopUpViewState.AmountInCorrect
        return amount
    }

    private fun parseAmount(amountText: String?): Double? =
        amountText?.replace(",", "")?.trim()?.toDoubleOrNull()?.takeIf { it > 0 }

    override fun onCleared() {
        paymentStatus?.removeObserver(paymentStatusObserver)
        super.onCleared()
    }
}
