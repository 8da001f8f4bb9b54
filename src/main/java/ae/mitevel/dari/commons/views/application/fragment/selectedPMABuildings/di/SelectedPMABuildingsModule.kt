/*
 * Supplies the view model through a ViewModelProvider tied to the fragment. The factory runs only
 * when no instance is stored yet, and later calls reuse that instance. The factory reads the
 * application and contract ids from the navigation arguments and passes them, along with the
 * repository, to the view model.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.di

import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsFragment
import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsFragmentArgs
import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsViewModel
import ae.mitevel.dari.core.repos.pma.PMARepo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class SelectedPMABuildingsModule(val fragment: SelectedPMABuildingsFragment) {
    @Provides
    fun provideViewModel(pmaRepo: PMARepo): SelectedPMABuildingsViewModel = ViewModelProvider(
        fragment,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The navArgs delegate is lazy and is read inside create, so the fragment's
                // arguments must already be set or an exception is thrown.
                val args: SelectedPMABuildingsFragmentArgs by fragment.navArgs()

                return SelectedPMABuildingsViewModel(
                    args.applicationId,
                    args.contractId,
                    pmaRepo
                ) as T
            }
        }
    )[SelectedPMABuildingsViewModel::class.java]
}
