/*
 * Turns an initiate-payment response into a local AdPayInitPayment entity that holds the status,
 * message, error code and redirection URL.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.local.entity.AdPayInitPayment
import ae.mitevel.dari.core.remote.response.InitPaymentResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class PayServiceResponseMapper {

    suspend operator fun invoke(adPayResponse: RemoteResponse<InitPaymentResponse>): AdPayInitPayment {
        // Requires a non-null result; a null result makes the !! throw NullPointerException.
        return adPayResponse.result!!.let {
            AdPayInitPayment(
                it.status,
                it.responseMessage,
                it.errorCode,
                it.adPayPurchaseResponse.paymentRedirectionUrl
            )
        }
    }
}
