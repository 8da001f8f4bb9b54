/*
 * Provides the primary-contact ViewModel through the fragment's ViewModelProvider, so the instance
 * lives in the fragment's ViewModelStore and survives configuration changes, while @FeatureScope
 * reuses it within one component.
 */
package ae.mitevel.dari.features.myprofile.primarycontact.di

import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactFragment
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class ProfilePrimaryContactModule(val fragment: ProfilePrimaryContactFragment) {
    @FeatureScope
    @Provides
    fun provideViewModel(userUseCases: UserUseCases): ProfilePrimaryContactViewModel {
        // The factory runs only when the store holds no ProfilePrimaryContactViewModel yet; later
        // lookups return the stored instance and ignore the new arguments.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ProfilePrimaryContactViewModel(
                    userUseCases,
                    fragment.currentSavedStateHandle(),
                    ResourcesLoader(fragment.requireContext()),
                ) as T
            }
        })[ProfilePrimaryContactViewModel::class.java]
    }
}
