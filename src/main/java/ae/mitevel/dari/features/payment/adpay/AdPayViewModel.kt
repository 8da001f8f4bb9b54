/*
 * Runs an AdPay payment or wallet top-up and reports the outcome back to the previous screen. When
 * the view model is created, it queues a start event for whichever input it was given. Events that
 * reach `event` trigger a repository call, and each result updates `_state` and queues a follow-up
 * event. Success or failure is stored in the saved-state handle under "payment_status". Both
 * redirection URLs are built in init, before any start event is queued, and kept in companion
 * fields that the request builders read.
 */
package ae.mitevel.dari.features.payment.adpay

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.AdPayInitPayment
import ae.mitevel.dari.core.local.entity.payment.PaymentStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.remote.response.ConfirmPaymentResponse
import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.features.payment.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * `adPayRequest` selects the service-payment flow and a `topUpAmount` other than -1 selects the
 * wallet top-up flow; a null value for either skips that flow.
 */
class AdPayViewModel(
    private val paymentRepo: PaymentRepo,
    private val walletRepo: WalletRepo,
    adPayRequest: PaymentServiceRequest?,
    topUpAmount: Float? = -1f,
    private val savedStateHandle: SavedStateHandle?,
    private val resourcesLoader: ResourcesLoader
) : ViewModel() {
    val _state = SingleLiveData<AdPayViewState>()
    val state = _state
    val _event = SingleLiveData<AdPayEvent>()
    /**
     * The lambda reports true only for `InitAdPayRequest`, `TopUpWallet` and `ConfirmPayment`,
     * after attaching the matching repository LiveData as a mediator source, and false for every
     * other event.
     */
    val event: SingleMediatorLiveData<AdPayEvent> = _event.toSingleMediatorLiveData { adPayEvent, mediatorLiveData ->
        if(adPayEvent is AdPayEvent.TopUpWallet || adPayEvent is AdPayEvent.InitAdPayRequest){
            // The service payment and the top-up both get the same pair of success and fail
            // redirection URLs.
            val request = if (adPayEvent is AdPayEvent.InitAdPayRequest)
                InitPaymentRequest(
                    AD_PAY_SUCCESS_REDIRECTION_URL,
                    AD_PAY_FAIL_REDIRECTION_URL
                ).let { initRequest -> paymentRepo.payService(adPayEvent.adpPayRequest, initRequest) }
            else
                (adPayEvent as AdPayEvent.TopUpWallet)
                    .let {
                        walletRepo
                            .topUpWallet(it.amount, AD_PAY_SUCCESS_REDIRECTION_URL,
                                AD_PAY_FAIL_REDIRECTION_URL
                            )
                    }
            // Loading sets `Loading`, Error reports failure, and Success moves to `Loaded` and
            // then checks the status inside the response.
            mediatorLiveData.addSource(request){ res ->
                when (res) {
                    is Result.Success<*> -> {
                        _state.value = AdPayViewState.Loaded
                        // Both repositories must deliver `AdPayInitPayment` here; any other data
                        // type fails this cast.
                        val responseData = res.data as AdPayInitPayment
                        // Only status 1 continues to payment. For example, status 1 queues
                        // `MakePayment` with the redirection URL, while status 0 stores an Error
                        // with the response's code and message.
                        if (responseData.status == 1)
                            _event.value = AdPayEvent.MakePayment(responseData.paymentRedirectionUrl)
                        else {
                            sendFailureToPrev(responseData.errorCode, responseData.responseMessage)
                            _event.value = AdPayEvent.PaymentFailed
                        }
                    }
                    is Result.Error -> {
                        // A null error message is stored as an empty string.
                        sendFailureToPrev(res.errorCode, res.errorMessage.orEmpty())
                        _state.value = AdPayViewState.LoadingFailure
                        _event.value = AdPayEvent.PaymentFailed
                    }
                    is Result.Loading -> _state.value = AdPayViewState.Loading
                }
            }
            return@toSingleMediatorLiveData true
        }else if(adPayEvent is AdPayEvent.ConfirmPayment){
            // Confirmation has no redirect step: on Success the confirmed amount goes straight
            // back to the previous screen.
            mediatorLiveData.addSource(paymentRepo.confirmPayment(adPayEvent.confirmPayment)) { res ->
                when (res) {
                    is Result.Success<*> -> {
                        _state.value = AdPayViewState.Loaded
                        sendSuccessToPrev((res.data as ConfirmPaymentResponse).amount)
                    }
                    is Result.Error -> {
                        sendFailureToPrev(res.errorCode, res.errorMessage.orEmpty())
                        _state.value = AdPayViewState.LoadingFailure
                    }
                    is Result.Loading -> _state.value = AdPayViewState.Loading
                }
            }
            return@toSingleMediatorLiveData true
        }
        return@toSingleMediatorLiveData false
    }


    /**
     * With no saved-state handle, nothing is stored, but `PaymentFailed` is still queued.
     */
    fun sendFailureToPrev(errorCode: Long, errorMessage: String) {
        savedStateHandle?.set(
            "payment_status",
            PaymentStatus.Error(
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
        _event.value = AdPayEvent.PaymentFailed
    }

    /**
     * The transaction id is always empty, and the currency comes from the AED string resource,
     * falling back to an empty string.
     */
    fun sendSuccessToPrev(amount: Double) {
        savedStateHandle?.set(
            "payment_status",
            PaymentStatus.Success(
                transID = "",
                amount = amount,
                currency = resourcesLoader.getStringOrDefault(R.string.aed, "")
            )
        )
        _event.value = AdPayEvent.PaymentConfirmed
    }

    init {
        // The suffix is appended to each route, so a route "r" becomes "r?lang=ar" on Arabic and
        // "r?lang=en" otherwise.
        val lang = if(resourcesLoader.isAr())"?lang=ar"else"?lang=en"

        AD_PAY_SUCCESS_REDIRECTION_URL = resourcesLoader.getStringOrDefault(R.string.ad_pay_success_redirection_route, "")+lang
        AD_PAY_FAIL_REDIRECTION_URL = resourcesLoader.getStringOrDefault(R.string.ad_pay_fail_redirection_route, "")+lang
        adPayRequest?.let {
            _event.value = AdPayEvent.InitAdPayRequest(it)
        }
        // -1 marks "no top-up amount given"
        if(topUpAmount?.equals(-1f) == true)
            null
        else topUpAmount
            ?.let {
                _event.value = AdPayEvent.TopUpWallet(it)
            }
    }

    /**
     * These fields are shared by every instance, and each new view model overwrites them in its
     * init.
     */
    companion object {
        var AD_PAY_SUCCESS_REDIRECTION_URL = ""
        var AD_PAY_FAIL_REDIRECTION_URL = ""
    }
}
