/*
 * Builds the projects directory view models and stores them in the ViewModelProvider of the
 * fragment's actual parent. As a result, fragments under that parent share one DirectoryViewModel
 * and one DirectoryProjectsViewModel. provideViewModel takes the DirectoryViewModel from
 * provideParentViewModel, so Dagger resolves the parent first. Both use the single ResourcesLoader
 * built from the fragment's context, and FeatureScope caches each result per component instance.
 */
package ae.mitevel.dari.features.directory.projects.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.extensions.getActualParentFragment
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.directory.DirectoryViewModel
import ae.mitevel.dari.features.directory.projects.DirectoryProjectsFragment
import ae.mitevel.dari.features.directory.projects.DirectoryProjectsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class DirectoryProjectsModule(val fragment: DirectoryProjectsFragment) {
    /**
     * Throws if the fragment has no parent fragment. The factory runs only when the parent's store
     * holds no DirectoryProjectsViewModel yet; otherwise the stored one is returned and the
     * arguments passed here go unused.
     */
    @Provides
    @FeatureScope
    fun provideViewModel(
        repo: DirectoryRepo,
        directoryViewModel: DirectoryViewModel,
        resourcesLoader: ResourcesLoader,
        directoryAnalytics: DirectoryAnalytics
    ): DirectoryProjectsViewModel =
        ViewModelProvider(
            fragment.getActualParentFragment()!!,
            object : ViewModelProvider.Factory {
                // The cast holds only because the provider is queried with
                // DirectoryProjectsViewModel::class.java; modelClass itself is never checked.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // onApplyFilter is read from the main filters view model once, when the
                    // instance is first created, not on later lookups.
                    return DirectoryProjectsViewModel(
                        repo, resourcesLoader,
                        directoryViewModel,
                        fragment.mainFiltersViewModel().onApplyFilter,
                        directoryAnalytics
                    ) as T
                }
            }
        )[DirectoryProjectsViewModel::class.java]

    /**
     * requireContext throws unless the fragment is attached, so the component must be used after
     * attach.
     */
    @Provides
    @FeatureScope
    fun provideResourcesLoader(): ResourcesLoader = ResourcesLoader(fragment.requireContext())

    /**
     * Uses the same parent-owned store as provideViewModel, so the DirectoryType.PROJECTS instance
     * is created once and later lookups return it.
     */
    @Provides
    @FeatureScope
    fun provideParentViewModel(resourcesLoader: ResourcesLoader, directoryAnalytics: DirectoryAnalytics, lookUpsRepo: LookUpsRepo): DirectoryViewModel =
        ViewModelProvider(
            fragment.getActualParentFragment()!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DirectoryViewModel(resourcesLoader, DirectoryType.PROJECTS, directoryAnalytics, lookUpsRepo) as T
                }
            }
        )[DirectoryViewModel::class.java]
}
