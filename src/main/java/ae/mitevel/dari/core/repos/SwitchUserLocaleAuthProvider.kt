/*
 * When invoked, returns the repository's localeAuthTokenLiveData result as a nullable Any.
 */
package ae.mitevel.dari.core.repos

class SwitchUserLocaleAuthProvider(
    private val repo: LoginRepoImpl,
) : () -> Any? {
    override fun invoke() = repo.localeAuthTokenLiveData()
}
