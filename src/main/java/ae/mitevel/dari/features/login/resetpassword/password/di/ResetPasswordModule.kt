/*
 * Supplies the reset-password view model through Dagger. It builds the view model from three
 * repositories plus the e-mail taken from the fragment's navigation arguments, and keeps it in the
 * fragment's ViewModel store.
 */
package ae.mitevel.dari.features.login.resetpassword.password.di

import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.features.login.resetpassword.password.FragmentResetPassword
import ae.mitevel.dari.features.login.resetpassword.password.FragmentResetPasswordArgs
import ae.mitevel.dari.features.login.resetpassword.password.ResetPasswordViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class ResetPasswordModule(val fragment: FragmentResetPassword) {

    @Provides
    fun provideViewModel(
        loginRepo: LoginRepo,
        authRepo: AuthRepo,
        userRepo: UserRepo,
    ) = ViewModelProvider(fragment, object : ViewModelProvider.Factory{
        // Runs only when the fragment's store holds no ResetPasswordViewModel yet. Otherwise the
        // stored instance is returned, so the e-mail is read only when the view model is first
        // created.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The e-mail comes from the fragment's navigation arguments
            val email=fragment.navArgs<FragmentResetPasswordArgs>().value.email
            return ResetPasswordViewModel(loginRepo,email,authRepo,userRepo) as T
        }

    })[ResetPasswordViewModel::class.java]

}
