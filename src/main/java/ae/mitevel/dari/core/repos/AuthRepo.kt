package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.AuthToken
import java.io.IOException

interface AuthRepo {
    /**
     * Blocking and not suspend. Returns null when no token is stored or the refresh yields none.
     */
    @Throws(IOException::class)
    fun refreshAuthTokenCall() : AuthToken?

    suspend fun getSavedAuthToken(): AuthToken?

    suspend fun getSavedAuthTokenNotTemp(): AuthToken?
}
