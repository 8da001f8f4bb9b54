/*
 * Suspending function object that stores a guest TokenResponse through
 * impl.saveLoginResponseToLocalDB.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.TokenResponse

/**
 * temp is forwarded unchanged as the second argument to saveLoginResponseToLocalDB.
 */
class LoginAsGuestSaveResponse(private val impl: LoginRepoImpl, private val temp: Boolean) : suspend (TokenResponse) -> Unit {
    override suspend fun invoke(response: TokenResponse) {
        impl.saveLoginResponseToLocalDB(response, temp)
    }
}
