/*
 * Supplies an EmailViewModel built from a LoginRepo and held in the fragment's ViewModelStore, so
 * repeated injections and configuration changes reuse one instance.
 */
package ae.mitevel.dari.features.login.email.di

import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.email.EmailViewModel
import ae.mitevel.dari.features.login.email.FragmentEmail
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class EmailModule(val fragment: FragmentEmail) {

    @Provides
    fun provideViewModel(loginRepo: LoginRepo): EmailViewModel {
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EmailViewModel(loginRepo) as T
            }
        }
        // The factory runs only when the fragment's store has no EmailViewModel yet; otherwise the
        // stored one is returned and loginRepo goes unused.
        return ViewModelProvider(fragment, factory).get(EmailViewModel::class.java)
    }
}
