/*
 * Supplies the email verification view model to Dagger and holds the fragment it belongs to. The
 * module passes itself to the factory, which reads the fragment's navigation arguments and context
 * when the view model is first created.
 */
package ae.mitevel.dari.features.login.emailverification.di

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel
import ae.mitevel.dari.features.login.emailverification.FragmentEmailVerification
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class EmailVerificationModule(val fragment: FragmentEmailVerification) {

    @Provides
    fun provideViewModel(
        userRepo: UserRepo,
        loginRepo: LoginRepo,
        authRepo: AuthRepo,
        keyValueDatabase: KeyValueDatabase
    ): EmailVerificationViewModel {
        // ViewModelProvider keyed on the fragment returns the instance already stored for it, so
        // the factory only runs on the first request per fragment store; passing this lets the
        // factory reach the fragment.
        return ViewModelProvider(
            fragment, EmailVerificationViewModelFactory(
                this,
                authRepo,
                userRepo,
                loginRepo,
                keyValueDatabase
            )
        )[EmailVerificationViewModel::class.java]
    }
}
