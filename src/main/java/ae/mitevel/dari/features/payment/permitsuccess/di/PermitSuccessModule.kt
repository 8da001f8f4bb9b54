/*
 * Provides the permit success view model from the fragment's ViewModelStore, so repeated requests
 * while the fragment lives return the same instance.
 */
package ae.mitevel.dari.features.payment.permitsuccess.di

import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.features.payment.permitsuccess.FragmentPermitSuccess
import ae.mitevel.dari.features.payment.permitsuccess.PermitSuccessViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class PermitSuccessModule(
    val fragment: FragmentPermitSuccess
) {

    @Provides
    fun provideViewModel(developerPermitsRepo: DeveloperPermitsRepo): PermitSuccessViewModel {
        // The factory runs only when the store holds no instance yet, and it receives this module
        // to reach the fragment.
        return ViewModelProvider(
            fragment,
            PermitSuccessViewModelFactory(this, developerPermitsRepo)
        ).get(PermitSuccessViewModel::class.java)
    }
}
