/*
 * Unwraps the string result of a wallet payment response, giving an empty string when it is null.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class PayServiceWithWalletResponseMapper {
    suspend operator fun invoke(response: RemoteResponse<String?>): String {
        val result = response.result
        return result ?: ""
    }
}
