/*
 * Builds the review screen's PropertyReviewDetailsViewModel and picks a property-details
 * controller by the application type found in the fragment's navigation arguments. The Java
 * provider builds this factory with the module and repositories, then hands it to
 * ViewModelProvider, which calls create() only when the fragment has no stored ViewModel yet.
 * navArgs is parsed lazily from the fragment's arguments bundle, so the fragment must have
 * arguments by the time create() runs.
 */
package ae.mitevel.dari.features.properties.review.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.properties.review.DefaultPropertyDetailsController
import ae.mitevel.dari.features.properties.review.FragmentPropertyDetailsReviewArgs
import ae.mitevel.dari.features.properties.review.PropertyReviewDetailsViewModel
import ae.mitevel.dari.features.properties.review.longleasetransfer.LongLeaseTransferPropertyDetailsController
import ae.mitevel.dari.features.properties.review.rentpayment.RentPaymentPropertyDetailsController
import ae.mitevel.dari.features.properties.review.sellandpurchase.SellAndPurchasePropertyDetailsController
import ae.mitevel.dari.features.properties.review.waivermusataha.WaiverMusatahaPropertyDetailsController

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class PropertyReviewViewModelFactory(
    module: PropertyDetailsReviewModule, val propertyRepo: PropertyRepo,
    val keyValueDatabase: KeyValueDatabase, val documentsRepo: DocumentsRepo
) : ViewModelProvider.Factory {
    private val fragment = module.fragment
    /**
     * Parsed on first access and cached after that; throws IllegalStateException through
     * NavArgsFragmentArguments if the fragment's arguments are null.
     */
    private val navArgs by NavArgsLazy(
        FragmentPropertyDetailsReviewArgs::class,
        NavArgsFragmentArguments(fragment)
    )
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The key from the arguments is mapped to an application type object, which drives both
        // the controller choice and the type passed to the ViewModel.
        val applicationType = ApplicationTypeKey.getType(navArgs.applicationTypeKey.key)

        // Only the long-lease, waiver and rent-payment controllers receive DocumentsRepo; every
        // branch builds a ResourcesLoader from the fragment's activity, so requireActivity()
        // throws if the fragment is detached.
        val propertyDetailsController = when (applicationType) {
            is SellAndPurchase ->
                SellAndPurchasePropertyDetailsController(
                    propertyRepo, keyValueDatabase,
                    ResourcesLoader(fragment.requireActivity())
                )
            is LongLeaseToMusataha ->
                LongLeaseTransferPropertyDetailsController(
                    propertyRepo, documentsRepo,
                    keyValueDatabase,
                    ResourcesLoader(fragment.requireActivity())
                )
            is WaiverMusataha ->
                WaiverMusatahaPropertyDetailsController(
                    propertyRepo, documentsRepo,
                    keyValueDatabase,
                    ResourcesLoader(fragment.requireActivity())
                )
            is RentPayment ->
                RentPaymentPropertyDetailsController(
                    propertyRepo, documentsRepo,
                    keyValueDatabase,
                    ResourcesLoader(fragment.requireActivity())
                )
            else -> {
                // Any type outside the four matched classes, whatever getType returns for it,
                // falls back to the default controller.
                DefaultPropertyDetailsController(
                    propertyRepo,
                    keyValueDatabase,
                    ResourcesLoader(fragment.requireActivity())
                )
            }
        }
        // modelClass is not consulted: the cast to T is unchecked, so the result is always a
        // PropertyReviewDetailsViewModel.
        return PropertyReviewDetailsViewModel(
            propertyDetailsController,
            navArgs.propertyID,
            navArgs.systemType,
            applicationType,
            fragment.previousSavedStateHandle()
        ) as T
    }
}
