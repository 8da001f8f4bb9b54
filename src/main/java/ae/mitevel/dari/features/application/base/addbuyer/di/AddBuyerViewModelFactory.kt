/*
 * Builds the AddBuyerViewModel for a ViewModelProvider by combining the injected repositories with
 * values read from the fragment's navigation arguments and the saved state of its previous
 * back-stack entry. It ignores the requested model class and always constructs AddBuyerViewModel,
 * casting it to T, so callers must ask for that class.
 */
package ae.mitevel.dari.features.application.base.addbuyer.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerFragmentArgs
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerViewModel
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class AddBuyerViewModelFactory(
    private val module: AddBuyerModule,
    private val repo: PartiesRepo,
    private val companyRepo: CompanyRepo,
    private val applicationRepo: ApplicationRepo,
    private val sellRepo: SellAndPurchaseRepo,
    private val app: Application) : ViewModelProvider.Factory {
    /**
     * The fragment must be attached and have its arguments set at this point, because
     * requireContext and the reads of args.value both depend on it and throw otherwise.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val fragment = module.fragment
        // navArgs gives a lazy holder, so the arguments are parsed once and each args.value below
        // reads that same result.
        val args = fragment.navArgs<AddBuyerFragmentArgs>()
        @Suppress("UNCHECKED_CAST")
        return AddBuyerViewModel(
            repo = repo,
            companyRepo = companyRepo,
            applicationRepo = applicationRepo,
            sellRepo = sellRepo,
            resourcesLoader = ResourcesLoader(fragment.requireContext()),
            application = app,
            applicationId = args.value.applicationId,
            savedStateHandle = fragment.previousSavedStateHandle(),
            currentStepKey = args.value.stepKey,
            data = args.value.buyerData,
            // -1 means no owner was passed
            ownerId = args.value.ownerId.takeIf { it != -1L }
        ) as T

    }
}
