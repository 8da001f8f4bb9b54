/*
 * Function object that returns whatever impl.localeAuthTokenLiveData() returns, typed only as
 * Any?.
 */
package ae.mitevel.dari.core.repos

class LoginWithUAEPassLocaleAuthTokenLiveData(private val impl: LoginRepoImpl) : () -> Any? {
    override fun invoke() = impl.localeAuthTokenLiveData()
}
