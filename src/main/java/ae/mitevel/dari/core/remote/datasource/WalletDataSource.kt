/*
 * Wraps the wallet balance lookup and top-up calls in the inherited getResult.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.service.WalletService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class WalletDataSource(
    val service: WalletService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun getWalletBalance() = getResult {
        service.getWalletBalance()
    }

    suspend fun topUpWallet(amount: Float, successRedirectionUrl: String, failureRedirectionUrl: String) =
        getResult {
            // The two redirection URLs go into an InitPaymentRequest, which run makes the receiver
            // this. The amount is passed to topUpWallet as a separate argument.
            InitPaymentRequest(successRedirectionUrl, failureRedirectionUrl).run {
                service.topUpWallet(amount, this)
            }
        }
}
