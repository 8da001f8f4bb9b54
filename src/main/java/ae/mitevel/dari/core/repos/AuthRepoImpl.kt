/*
 * Refreshes and reads auth tokens kept through AuthDao, with AuthDataSource doing the network
 * refresh. refreshAuthTokenCall is not a suspend function, so it blocks the calling thread through
 * the DAO's blocking methods. It replaces the stored tokens only when the refresh returns a token.
 * The two getters each return the first token of their query, or null when the query finds none.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.dao.AuthDao
import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.remote.datasource.AuthDataSource
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthRepoImpl @Inject constructor(
    private val local: AuthDao,
    private val authDataSource: AuthDataSource
): AuthRepo {
    @Throws(IOException::class)
    override fun refreshAuthTokenCall() : AuthToken? {
        // Only the first stored token is used. If none is stored, no refresh is attempted and the
        // method returns null.
        val lastToken = local.getAllAuthTokensBlocking()?.firstOrNull()
        // The new token copies the refreshed fields. It is stamped with System.currentTimeMillis()
        // and built with false and null for its last two fields.
        val token = lastToken?.let { authToken ->
            authDataSource.refreshAuthToken(authToken)?.let { refreshToken ->
                AuthToken(
                    refreshToken.accessToken,
                    refreshToken.refreshToken,
                    refreshToken.expirationMilli,
                    refreshToken.type,
                    System.currentTimeMillis(),
                    false,
                    null
                )
            }
        }
        // Deleting before inserting leaves only the new token stored. A failed refresh leaves the
        // old tokens untouched.
        if (token != null) {
            local.deleteAllAuthTokensBlocking()
            local.insertAuthTokenBlocking(token)
        }
        return token
    }

    override suspend fun getSavedAuthToken(): AuthToken? {
        return local.getAllAuthTokensSuspend().firstOrNull()
    }
    override suspend fun getSavedAuthTokenNotTemp(): AuthToken? {
        // This getter moves to Dispatchers.IO for the query, while getSavedAuthToken calls its
        // suspend DAO method directly.
        return withContext(Dispatchers.IO) {
            val token = local.getAllAuthTokensNotTemp().firstOrNull()
            token
        }
    }
}
