/*
 * Supplies the professions list screen with its ViewModel, the shared DirectoryViewModel and a
 * ResourcesLoader. Both ViewModels are kept in the store of the fragment's actual parent rather
 * than the fragment's own. They therefore outlive this fragment and are handed back whenever the
 * parent's store already holds them. provideViewModel depends on the result of
 * provideParentViewModel and takes a one-time preselected profession type from it.
 */
package ae.mitevel.dari.features.directory.professions.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.extensions.actualParentFragment
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.directory.DirectoryViewModel
import ae.mitevel.dari.features.directory.professions.DirectoryProfessionsFragment
import ae.mitevel.dari.features.directory.professions.DirectoryProfessionsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class DirectoryProfessionsModule(
    private val fragment: DirectoryProfessionsFragment
) {

    @Provides
    @FeatureScope
    internal fun provideParentViewModel(
        resourcesLoader: ResourcesLoader,
        directoryAnalytics: DirectoryAnalytics,
        lookUpsRepo: LookUpsRepo,
    ): DirectoryViewModel {
        // actualParentFragment!! throws NullPointerException when it is null, so this fragment has
        // to be hosted inside a parent fragment.
        return ViewModelProvider(
            fragment.actualParentFragment!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The type is fixed to DirectoryType.PROFESSIONS. If the parent's store
                    // already holds a DirectoryViewModel, that instance is returned and this
                    // factory never runs, whatever type the stored instance was built with.
                    @Suppress("UNCHECKED_CAST")
                    return DirectoryViewModel(
                        resourcesLoader,
                        DirectoryType.PROFESSIONS,
                        directoryAnalytics,
                        lookUpsRepo,
                    ) as T
                }
            }
        )[DirectoryViewModel::class.java]
    }

    @Provides
    @FeatureScope
    internal fun provideViewModel(
        repo: DirectoryRepo,
        directoryViewModel: DirectoryViewModel,
        resourcesLoader: ResourcesLoader,
        directoryAnalytics: DirectoryAnalytics,
    ): DirectoryProfessionsViewModel {
        return ViewModelProvider(
            fragment.actualParentFragment!!,
            object : ViewModelProvider.Factory {
                // Called only when the parent's store holds no DirectoryProfessionsViewModel, so
                // the preselected type is read at first creation. A later professions fragment
                // under the same parent gets the stored instance instead.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The preselected type is consumed so it is applied only once
                    val preselectedProfessionType = directoryViewModel.preselectedProfessionType
                    directoryViewModel.preselectedProfessionType = null
                    @Suppress("UNCHECKED_CAST")
                    return DirectoryProfessionsViewModel(
                        repo, resourcesLoader, directoryViewModel,
                        directoryAnalytics, fragment.mainFiltersViewModel().onApplyFilter,
                        preselectedProfessionType
                    ) as T
                }
            }
        )[DirectoryProfessionsViewModel::class.java]
    }

    @Provides
    @FeatureScope
    fun provideResourcesLoader(): ResourcesLoader {
        // requireContext() throws if the fragment is not attached.
        return ResourcesLoader(fragment.requireContext())
    }
}
