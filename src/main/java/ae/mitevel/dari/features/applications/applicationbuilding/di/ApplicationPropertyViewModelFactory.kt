/*
 * Builds ApplicationPropertyViewModel from the repository, the LeaseRegistration object, a
 * ResourcesLoader and the fragment's navigation arguments when ViewModelProvider has no stored
 * instance.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyViewModel
import ae.mitevel.dari.features.applications.applicationbuilding.FragmentApplicationPropertyArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class ApplicationPropertyViewModelFactory(private val module: ApplicationPropertyModule, private val applicationPropertyRepo: ApplicationPropertyRepo) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns ApplicationPropertyViewModel, so the cast holds only
     * when that class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are read lazily from fragment.arguments at create time, and the provider
        // throws IllegalStateException when they are null.
        val args = NavArgsLazy(FragmentApplicationPropertyArgs::class, ViewModelFragmentArgumentsProvider(module.fragment))
        return ApplicationPropertyViewModel(
            applicationPropertyRepo,
            LeaseRegistration,
            args.value.applicationId,
            args.value.contractId,
            ResourcesLoader(module.fragment.requireContext()),
            args.value.building
        ) as T
    }
}
