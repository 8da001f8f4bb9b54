/*
 * Builds DirectoryProjectDetailsViewModel from the injected repositories and analytics, the
 * project id in the fragment's navigation arguments, and a ResourcesLoader over the fragment's
 * context. The module keeps the fragment it was constructed with and uses it as the view model
 * store owner.
 */
package ae.mitevel.dari.features.directory.projects.details.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsFragment
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsFragmentArgs
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class DirectoryProjectDetailsModule(val fragment: DirectoryProjectDetailsFragment) {

    @Provides
    fun provideViewModel(
        repo: DirectoryRepo,
        documentsRepo: DocumentsRepo,
        directoryAnalytics: DirectoryAnalytics,
    ): DirectoryProjectDetailsViewModel {
        // Going through the fragment's ViewModelProvider returns the instance already stored for
        // this fragment. The factory below runs only when no such instance exists yet.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The arguments are read here, at creation time. requireContext below throws if
                // the fragment is not attached at that point.
                val navArgs by fragment.navArgs<DirectoryProjectDetailsFragmentArgs>()
                // The requested class is ignored. The cast holds because the get call below always
                // asks for DirectoryProjectDetailsViewModel.
                return DirectoryProjectDetailsViewModel(
                    repo,
                    documentsRepo,
                    directoryAnalytics,
                    navArgs.projectId,
                    ResourcesLoader(
                        fragment.requireContext()
                    )
                ) as T
            }
        }).get(DirectoryProjectDetailsViewModel::class.java)
    }
}
