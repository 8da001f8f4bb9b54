/*
 * Obtains a new access token through a blocking AuthService call, using a client-credentials grant
 * with the guest credentials when the AuthToken has no refresh token, and a refresh-token grant
 * otherwise. A 401 reply is written to the expiration flow shared with BaseDataSource, and the
 * body comes back only if it passes the field checks.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.response.TokenResponse
import ae.mitevel.dari.core.remote.service.AuthService
import ae.mitevel.dari.core.utils.toBase64
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class AuthDataSource(
    private val authService: AuthService,
    moshi: Moshi,
    private val tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    class RefreshAuthRequest(val authHeader: String, val grantType: String, val refreshToken: String? = null)

    fun refreshAuthToken(authToken: AuthToken): TokenResponse? {
        val request = if (authToken.refreshToken == null) {
            RefreshAuthRequest("Basic ${"GUEST_CLIENT_ID:GUEST_CLIENT_SECRET".toBase64()}", "client_credentials")
        } else {
            RefreshAuthRequest(
                "Basic ${"CLIENT_ID:CLIENT_SECRET".toBase64()}",
                "refresh_token",
                authToken.refreshToken
            )
        }

        val response = authService.refreshAuthToken(request.authHeader, request.grantType, request.refreshToken)
            .execute()

        /**
         * Only a 401 failure emits; the event carries 401 and the hash of the request path.
         */
        if (!response.isSuccessful && response.code() == 401) {
            tokenExpirationFlow.value =
                SingleEvent(response.code().toLong(), response.raw().request.url.toUrl().path.hashCode())
        }

        // A refreshed (non-guest) token must also come back with a new refresh token
        val body = response.body()
        /**
         * Example: a refresh request whose body has a blank refreshToken yields null, while a
         * guest request accepts that same body.
         */
        return if (body != null && body.accessToken.isNotBlank() && body.type.isNotBlank() && (request.refreshToken == null || !body.refreshToken.isNullOrBlank())) {
            body
        } else null
    }
}
