/*
 * Holds the success screen's state: on creation it publishes the given confirmation and reports
 * the topped-up amount to payment analytics.
 */
package ae.mitevel.dari.features.wallet.topup.success

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.TopUpConfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WalletTopUpSuccessViewModel(
    topUpConfirmation: TopUpConfirmation,
    analytics: PaymentAnalytics
) : ViewModel() {

    val _event: SingleLiveData<WalletTopUpSuccessEvent> = SingleLiveData()
    /**
     * Same object as _event, so anything set on _event reaches observers of event.
     */
    val event: SingleLiveData<WalletTopUpSuccessEvent> = _event

    val confirmationData = MutableLiveData<TopUpConfirmation>()

    init {
        confirmationData.postValue(topUpConfirmation)
        analytics.walletTopUp(topUpConfirmation.amount)
    }
}
