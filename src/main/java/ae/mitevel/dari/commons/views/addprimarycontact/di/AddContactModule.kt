/*
 * Provides AddPrimaryContactViewModel to the component by building it through a ViewModelProvider
 * factory tied to the fragment given to the module. The repository and both use cases come from
 * the graph. The four ids come from the fragment's navigation arguments, and the saved-state
 * handle comes from previousSavedStateHandle.
 */
package ae.mitevel.dari.commons.views.addprimarycontact.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactFragment
import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactFragmentArgs
import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactViewModel
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.usecase.application.lease.AddLeasePrimaryContactUseCase
import ae.mitevel.dari.core.usecase.user.AddProfilePrimaryContactUseCase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class AddContactModule(val fragment: AddPrimaryContactFragment) {

    @Provides
    fun provideViewModel(
        partiesRepo: PartiesRepo,
        addProfilePrimaryContactUseCase: AddProfilePrimaryContactUseCase,
        addLeasePrimaryContactUseCase: AddLeasePrimaryContactUseCase
    ): AddPrimaryContactViewModel {

        // Builds the view model from the fragment's navigation arguments
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The delegate reads the fragment's arguments lazily, so they are parsed only when
                // create runs, not when the module is built.
                val navArgs by fragment.navArgs<AddPrimaryContactFragmentArgs>()
                return AddPrimaryContactViewModel(
                    fragment.previousSavedStateHandle(),
                    partiesRepo, addProfilePrimaryContactUseCase, addLeasePrimaryContactUseCase,
                    navArgs.applicationId,
                    navArgs.emirateId,
                    navArgs.unifiedNumber,
                    navArgs.licenseNumber
                ) as T
            }
        }

        // ViewModelProvider keeps the view model in the fragment's store, so create runs only the
        // first time. Later calls return that same instance, and the dependencies passed to them
        // go unused.
        return ViewModelProvider(fragment, factory).get(AddPrimaryContactViewModel::class.java)
    }
}
