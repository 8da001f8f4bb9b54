/*
 * Builds the profession details ViewModel and its ResourcesLoader for one
 * DirectoryProfessionsDetailsFragment, and both methods read from the fragment passed to the
 * constructor. provideViewModel takes the repo, key-value database and analytics from the
 * component and the loader from provideResourcesLoader. The fragment's ViewModelStore decides
 * whether the factory inside it runs at all.
 */
package ae.mitevel.dari.features.directory.professions.details.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionDetailsViewModel
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionsDetailsFragment
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionsDetailsFragmentArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class DirectoryProfessionDetailsModule(
    private val fragment: DirectoryProfessionsDetailsFragment
) {

    @Provides
    @FeatureScope
    fun provideResourcesLoader(): ResourcesLoader {
        // requireContext() throws if the fragment is not attached, so this may only be requested
        // after attachment.
        return ResourcesLoader(fragment.requireContext())
    }

    @Provides
    @FeatureScope
    internal fun provideViewModel(
        repo: DirectoryRepo,
        keyValueDatabase: KeyValueDatabase,
        resourcesLoader: ResourcesLoader,
        directoryAnalytics: DirectoryAnalytics,
    ): DirectoryProfessionDetailsViewModel = ViewModelProvider(
        fragment,
        object : ViewModelProvider.Factory {
            // Runs only when the fragment's store holds no DirectoryProfessionDetailsViewModel
            // yet. After a configuration change the stored instance is returned, and neither the
            // navigation arguments nor isEnglish() are read again.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val args: DirectoryProfessionsDetailsFragmentArgs by fragment.navArgs()
                @Suppress("UNCHECKED_CAST")
                return DirectoryProfessionDetailsViewModel(
                    repo,
                    resourcesLoader,
                    keyValueDatabase.isEnglish(),
                    directoryAnalytics,
                    args.professionId
                ) as T
            }
        }
    )[DirectoryProfessionDetailsViewModel::class.java]
}
