/*
 * Builds the selected-properties view model through a ViewModelProvider bound to the fragment, so
 * the instance is retained across configuration changes. The factory reads the navigation
 * arguments and the saved-state handle from previousSavedStateHandle, writes the application id
 * into the injected leasing repository, and then constructs the view model.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesFragment
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesFragmentArgs
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class AllSelectedPropertiesModule(val fragment: AllSelectedPropertiesFragment) {

    @Provides
    fun provideViewModel(leasingRepo: LeasingRepo) : AllSelectedPropertiesViewModel{
        // The factory runs only when the provider has no view model of this class stored for the
        // fragment yet. Later calls return the stored instance, so the repository write below
        // happens once per instance.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val navArgs by fragment.navArgs<AllSelectedPropertiesFragmentArgs>()
                val savedStateHandle = fragment.previousSavedStateHandle()
                // Setting the application id on the shared repository is a side effect of creation
                // and happens before the view model is built.
                leasingRepo.applicationId = navArgs.applicationId
                return AllSelectedPropertiesViewModel(
                    savedStateHandle = savedStateHandle,
                    leasingRepo = leasingRepo,
                    selectedProperties = navArgs.selectedProperties.toMutableList(),
                    canRemove = navArgs.canRemove,
                    applicationNumber = navArgs.applicationNumber
                ) as T
            }

        })[AllSelectedPropertiesViewModel::class.java]
    }

}
