/*
 * Gives Dagger the email-confirmation view model. The module keeps the fragment, and
 * provideViewModel asks a ViewModelProvider tied to that fragment for EmailConfirmationViewModel.
 */
package ae.mitevel.dari.features.login.resetpassword.email.di

import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.resetpassword.email.EmailConfirmationViewModel
import ae.mitevel.dari.features.login.resetpassword.email.FragmentEmailConfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class EmailConfirmationModule(val fragment: FragmentEmailConfirmation) {
    @Provides
    fun provideViewModel(loginRepo: LoginRepo): EmailConfirmationViewModel {
        // The factory runs only when this fragment's store has no such view model yet, so later
        // calls return the existing instance and ignore the new loginRepo.
        return ViewModelProvider(fragment,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return EmailConfirmationViewModel(loginRepo) as T
                }
            }).get(EmailConfirmationViewModel::class.java)
    }
}
