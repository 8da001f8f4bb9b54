/*
 * Supplies the AddPartyViewModel for the fragment this module is built with. The view model is
 * obtained through the fragment's ViewModelProvider, so the factory below runs only when the
 * fragment's store holds no instance yet. Only at that point does it read the title and cta
 * navigation arguments and the handle from previousSavedStateHandle.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyFragment
import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyFragmentArgs
import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class AddPartyModule(@JvmField val fragment: AddPartyFragment) {

    @Provides
    fun provideViewModel(
        lookUpsRepo: LookUpsRepo,
        partiesRepo: PartiesRepo
    ): AddPartyViewModel {
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Arguments are read through a lazy value, so the fragment must already carry
                    // its arguments, and requireContext below also needs the fragment attached, or
                    // each throws.
                    val navArgs = fragment.navArgs<AddPartyFragmentArgs>()
                    // The unchecked cast holds only because this factory is asked solely for
                    // AddPartyViewModel, the class requested below.
                    return AddPartyViewModel(
                        handle = fragment.previousSavedStateHandle(),
                        title = navArgs.value.title,
                        cta = navArgs.value.cta,
                        lookUpsRepo = lookUpsRepo,
                        partiesRepo = partiesRepo,
                        resourcesLoader = ResourcesLoader(fragment.requireContext())
                    ) as T
                }

            }
        )[AddPartyViewModel::class.java]
    }
}
