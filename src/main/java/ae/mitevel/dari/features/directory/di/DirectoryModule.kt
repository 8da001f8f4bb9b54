/*
 * Provides the directory screen's DirectoryViewModel, built from the fragment's navigation
 * arguments, a ResourcesLoader over its context, and the injected analytics and lookups
 * repository. The module holds the fragment, so the factory reads the arguments and the context
 * only when the model is actually created.
 */
package ae.mitevel.dari.features.directory.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.directory.DirectoryFragment
import ae.mitevel.dari.features.directory.DirectoryFragmentArgs
import ae.mitevel.dari.features.directory.DirectoryViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class DirectoryModule(val fragment: DirectoryFragment) {

    @Provides
    fun provideViewModel(
        directoryAnalytics: DirectoryAnalytics,
        lookUpsRepo: LookUpsRepo,
    ): DirectoryViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val args by fragment.navArgs<DirectoryFragmentArgs>()
                val resources = ResourcesLoader(fragment.requireContext())
                return DirectoryViewModel(
                    resources,
                    args.destination,
                    directoryAnalytics,
                    lookUpsRepo,
                    args.preselectedProfessionType
                ) as T
            }
        }
        // A ViewModelProvider tied to the fragment returns the instance already in its store on
        // later calls, so the factory runs only when no DirectoryViewModel exists yet, and the
        // injected values are otherwise unused.
        return ViewModelProvider(fragment, factory)[DirectoryViewModel::class.java]
    }

}
