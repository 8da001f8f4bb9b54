/*
 * Builds PermitSuccessViewModel when ViewModelProvider asks for one, combining the injected
 * repository with a ResourcesLoader built from the fragment's context and three values read from
 * the fragment's navigation arguments.
 */
package ae.mitevel.dari.features.payment.permitsuccess.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.features.payment.permitsuccess.FragmentPermitSuccessArgs
import ae.mitevel.dari.features.payment.permitsuccess.PermitSuccessViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class PermitSuccessViewModelFactory(
    private val module: PermitSuccessModule,
    private val developerPermitsRepo: DeveloperPermitsRepo,
    ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
        // The bundle is parsed on first access below, and null arguments raise
        // IllegalStateException; requireContext above also throws unless the fragment is attached.
        val args by NavArgsLazy(FragmentPermitSuccessArgs::class) { module.fragment.arguments ?: throw IllegalStateException("Fragment ${module.fragment} has null arguments") }
        // modelClass is not inspected; the result is cast to T unconditionally.
        return PermitSuccessViewModel(
            developerPermitsRepo,
            resourcesLoader,
            args.applicationId,
            args.applicationTypeKey,
            args.applicationNumber
        ) as T
    }
}
