/*
 * Supplies EditPrimaryContactViewModel through a ViewModelProvider tied to the fragment, so
 * repeated requests get the same instance while the fragment's store lives. The anonymous factory
 * is used only when no instance exists yet. It then builds the view model from the previous
 * back-stack entry's saved state handle, the repository and the navigation arguments.
 */
package ae.mitevel.dari.commons.views.editprimarycontact.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactFragment
import ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactFragmentArgs
import ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class EditContactModule(private val fragment: EditPrimaryContactFragment){
    @Provides
    fun provideViewModel(leaseRepo: LeasingRepo) : EditPrimaryContactViewModel{
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Arguments are resolved lazily inside create, so they are read only when a
                    // new view model is actually built.
                    val args : EditPrimaryContactFragmentArgs by fragment.navArgs()
                    return EditPrimaryContactViewModel(
                        fragment.previousSavedStateHandle(),
                        leaseRepo,
                        args.applicationId,
                        args.primaryContact,
                    ) as T
                }
            }).get(EditPrimaryContactViewModel::class.java)
    }
}
