/*
 * Defines the contract for reading saved auth tokens and for a blocking token refresh.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.AuthToken

interface AuthRepo {
    fun refreshAuthTokenCall(): AuthToken?
    suspend fun getSavedAuthToken(): AuthToken?
    suspend fun getSavedAuthTokenNotTemp(): AuthToken?
}
