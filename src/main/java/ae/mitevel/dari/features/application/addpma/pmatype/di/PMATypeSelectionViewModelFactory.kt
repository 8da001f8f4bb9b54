/*
 * Creates PMATypeSelectionViewModel from the module fragment's navigation arguments. It combines
 * them with the injected repos, a ResourcesLoader over the fragment's context and the previous
 * back-stack entry's SavedStateHandle.
 */
package ae.mitevel.dari.features.application.addpma.pmatype.di

import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionFragmentArgs
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class PMATypeSelectionViewModelFactory(
    private val module: PMATypeSelectionModule,
    private val userRepo: UserRepo,
    private val pmaAnalytics: PMAAnalytics,
    private val serviceRepo: ServiceRepo,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(module) {
        // The arguments are parsed lazily from the fragment's Bundle through
        // FragmentArgumentsProvider. A fragment opened without arguments makes creation throw
        // IllegalStateException instead of falling back to defaults.
        val args: PMATypeSelectionFragmentArgs by NavArgsLazy(
            PMATypeSelectionFragmentArgs::class,
            FragmentArgumentsProvider(fragment)
        )
        // modelClass is ignored and the result is cast unchecked. Only a request for
        // PMATypeSelectionViewModel gives a usable instance, and any other class fails with
        // ClassCastException where the result is used.
        PMATypeSelectionViewModel(
            userRepo = userRepo,
            resourceLoader = ResourcesLoader(fragment.requireContext()),
            applicationId = args.applicationId,
            contractId = args.contractId,
            applicationType = ApplicationTypeKey.getType(args.applicationType.key),
            pmas = args.subPMAsValidations,
            isShowSuccessOnly = args.isShowSuccessOnly,
            pmaAnalytics = pmaAnalytics,
            serviceRepo = serviceRepo,
            prevSavedStateHandle = fragment.previousSavedStateHandle()
        ) as T
    }
}
