/*
 * Function object that returns whatever impl.localeAuthTokenLiveData() returns, typed only as
 * Any?.
 */
package ae.mitevel.dari.core.repos

class LoginAsGuestLocaleAuthTokenLiveData(private val impl: LoginRepoImpl) : () -> Any? {
    override fun invoke() = impl.localeAuthTokenLiveData()
}
