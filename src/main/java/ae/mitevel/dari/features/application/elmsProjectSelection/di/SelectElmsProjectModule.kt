/*
 * Supplies the screen's view model through a ViewModelProvider tied to the held fragment, so the
 * factory runs only when that fragment has no stored instance yet. At creation the factory reads
 * navigation arguments, the previous saved-state handle and the main filters' apply flow from the
 * fragment. The fragment must therefore be attached to an activity and carry its arguments when
 * the model is first requested.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.application.elmsProjectSelection.FragmentSelectElmsProject
import ae.mitevel.dari.features.application.elmsProjectSelection.FragmentSelectElmsProjectArgs
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectElmsProjectViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class SelectElmsProjectModule (private val fragment: FragmentSelectElmsProject) {

    /**
     * FeatureScope keeps one result per component, and the provider lookup also reuses a model
     * retained across fragment recreation.
     */
    @FeatureScope
    @Provides
    fun provideViewModel(developerPermitsRepo: DeveloperPermitsRepo, lookUpsRepo: LookUpsRepo) =
        ViewModelProvider(fragment,
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds SelectElmsProjectViewModel; the unchecked
                // cast holds only because the lookup below requests that same class.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // requireActivity throws if the fragment is not attached at this point.
                    val resourcesLoader = ResourcesLoader(fragment.requireActivity())
                    // navArgs is a lazy delegate, so the arguments are parsed on first access to
                    // args below rather than on this line.
                    val args by fragment.navArgs<FragmentSelectElmsProjectArgs>()
                    @Suppress("UNCHECKED_CAST")
                    return SelectElmsProjectViewModel(
                        developerPermitsRepo, lookUpsRepo,
                        openMode = args.openMode,
                        applicationTypeKey = args.applicationTypeKey,
                        prevSavedStateHandle = fragment.previousSavedStateHandle(),
                        resourcesLoader = resourcesLoader,
                        mainFilterApplyFlow = fragment.mainFiltersViewModel().onApplyFilter
                    ) as T
                }
            }
        )[SelectElmsProjectViewModel::class.java]
}
