/*
 * Replays a request that the server rejected for lack of authentication, as an OkHttp
 * Authenticator. Unless the rejected request carried the no_retry header, it asks the lazily
 * resolved AuthRepo for a fresh token and rebuilds the request with it. Returning null makes
 * OkHttp give up.
 */
package ae.mitevel.dari.core.remote.authenticator

import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.repos.AuthRepo
import dagger.Lazy
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AuthTokenAuthenticator @Inject constructor(
    private val authRepo: Lazy<AuthRepo>,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val previousRequest = response.request
        // A request with NO_RETRY_HEADER, whatever its value, gets null, so OkHttp passes the
        // failing response on instead of retrying.
        return if (previousRequest.header(NO_RETRY_HEADER) == null) {
            var token: AuthToken? = null
            // The refresh runs at most three times and stops after the first non-null token.
            repeat(3) {
                if (token == null) token = authRepo.get().refreshAuthTokenCall()
            }
            newRequest(previousRequest, token)
        } else null
    }

    /**
     * A null token yields a null request. Removing the header first leaves one Authorization
     * value, for example "Bearer abc" for type "Bearer" and token "abc".
     */
    private fun newRequest(previousRequest: Request, refreshToken: AuthToken?): Request? =
        refreshToken?.let {
            previousRequest.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", "${it.type} ${it.accessToken}")
                .build()
        }

    companion object {
        const val NO_RETRY_HEADER = "no_retry"
    }
}
