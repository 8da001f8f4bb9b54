/*
 * Stores a switch-user token response by calling logOut(keepLoggedIn = true) on the repository
 * first and then saveLoginResponseToLocalDB, so the save always follows the logout.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.TokenResponse

class SwitchUserSaveResponse(
    private val repo: LoginRepoImpl,
) {
    suspend operator fun invoke(response: TokenResponse) {
        repo.logOut(keepLoggedIn = true)
        repo.saveLoginResponseToLocalDB(response)
    }
}
