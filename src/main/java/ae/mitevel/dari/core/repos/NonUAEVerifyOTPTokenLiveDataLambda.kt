/*
 * Returns the repository's localeAuthTokenLiveData directly, with no suspension involved.
 */
package ae.mitevel.dari.core.repos

internal class NonUAEVerifyOTPTokenLiveDataLambda(private val impl: LoginRepoImpl) {
    fun invoke() = impl.localeAuthTokenLiveData()
}
