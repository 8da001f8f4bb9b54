/*
 * Creates the email verification view model. It takes the address from the fragment's navigation
 * arguments and builds a resources loader from the fragment's context. It runs inside the
 * ViewModelProvider from EmailVerificationModule, so the fragment must be attached when create is
 * called, or requireContext throws.
 */
package ae.mitevel.dari.features.login.emailverification.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel
import ae.mitevel.dari.features.login.emailverification.FragmentEmailVerificationArgs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class EmailVerificationViewModelFactory constructor(
    private val module: EmailVerificationModule,
    private val authRepo: AuthRepo,
    private val userRepo: UserRepo,
    private val loginRepo: LoginRepo,
    private val keyValueDatabase: KeyValueDatabase,

) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The username navigation argument becomes the email that the view model verifies.
        val username = module.fragment.navArgs<FragmentEmailVerificationArgs>().value.username
        val loader = ResourcesLoader(module.fragment.requireContext())

        // modelClass is not consulted and the result is cast unchecked to T, so a request for any
        // other class fails with a ClassCastException where the caller uses the result.
        return EmailVerificationViewModel(
            email = username,
            userRepo = userRepo,
            loginRepo = loginRepo,
            authRepo = authRepo,
            keyValueDatabase = keyValueDatabase,
            resourcesLoader = loader
        ) as T
    }
}
