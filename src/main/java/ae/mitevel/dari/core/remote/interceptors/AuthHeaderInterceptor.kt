/*
 * Attaches an Authorization header to outgoing OkHttp requests from an AuthToken cached on this
 * instance, reloading it from the repository whenever the cache is empty or expired.
 */
package ae.mitevel.dari.core.remote.interceptors

import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.repos.AuthRepo

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor @Inject constructor(
    private val authRepo: Lazy<AuthRepo>
) : Interceptor {

    private var authToken: AuthToken? = null

    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        var token = authToken
        // Expiry is reached when the current time hits creation time plus lifetime; e.g. created
        // at 1000 with 500 ms lifetime expires at 1500. A null token counts as expired.
        val tokenExpired = token?.let {
            System.currentTimeMillis() >= it.creationTimestamp + it.expirationMilli
        } ?: true
        if (tokenExpired) {
            // Blocks the OkHttp thread until the saved token is read, then stores it in both the
            // cache and the local copy used below.
            authToken = runBlocking(Dispatchers.IO) {
                authRepo.get().getSavedAuthToken().also {
                    authToken = it
                    token = it
                }
            }
        }
        val originalRequest = request()
        // A removeToken header of "true" suppresses Authorization. The marker header is always
        // stripped, and an Authorization header the caller already set is kept.
        val needsToRemoveHeader = originalRequest.headers["removeToken"] == "true"
        val newRequest = originalRequest.newBuilder()
            .also {
                it.removeHeader("removeToken")
                if (originalRequest.headers["Authorization"] == null && !needsToRemoveHeader)
                    it.addHeader("Authorization", "${token?.type} ${token?.accessToken}")
            }.build()
        proceed(newRequest)
    }
}
