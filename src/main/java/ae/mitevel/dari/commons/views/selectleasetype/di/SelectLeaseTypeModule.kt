/*
 * Creates SelectLeaseTypeFragment's view model in the fragment's own ViewModelStore, passing it
 * the SavedStateHandle that previousSavedStateHandle returns for this fragment, so the view model
 * can write its result there.
 */
package ae.mitevel.dari.commons.views.selectleasetype.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.views.selectleasetype.SelectLeaseTypeFragment
import ae.mitevel.dari.commons.views.selectleasetype.SelectLeaseTypeViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class SelectLeaseTypeModule(
    val fragment: SelectLeaseTypeFragment
) {

    /**
     * The chosen type is written to the previous screen's saved state handle.
     */
    @FeatureScope
    @Provides
    fun provideViewModel(): SelectLeaseTypeViewModel =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The handle is fetched only when the store has no instance yet; after that, the
                // stored view model and the handle it was built with are reused across
                // configuration changes.
                return SelectLeaseTypeViewModel(fragment.previousSavedStateHandle()) as T
            }
        })[SelectLeaseTypeViewModel::class.java]

}
