/*
 * Supplies ApplicationPropertyViewModel to the graph: each get pulls a repository, wraps it with
 * the module in a ViewModelProvider factory, and asks the fragment's ViewModelProvider for the
 * instance.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.di

import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ApplicationPropertyModule_ProvideViewModelFactory(@JvmField val module: ApplicationPropertyModule, @JvmField val applicationPropertyRepoProvider: Provider<ApplicationPropertyRepo>) : Factory<ApplicationPropertyViewModel> {

    override fun get(): ApplicationPropertyViewModel {
        val applicationPropertyRepo = applicationPropertyRepoProvider.get()
        val factory = ApplicationPropertyViewModelFactory(module, applicationPropertyRepo)
        // Keyed to the fragment's ViewModelStore, so repeated calls return the same view model
        // while the fragment lives, and the factory runs only on the first request.
        val viewModel = ViewModelProvider(module.fragment, factory).get(ApplicationPropertyViewModel::class.java)
        Preconditions.checkNotNullFromProvides(viewModel)
        return viewModel
    }
}
