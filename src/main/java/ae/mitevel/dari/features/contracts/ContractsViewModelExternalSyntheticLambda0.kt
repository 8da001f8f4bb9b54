/*
 * One Observer class serves several view models and controllers. classId picks the branch, and
 * target is cast to that branch's owner type and value to the type that owner observes. Most
 * branches copy the value into the owner's fields or state. The services branch searches for a
 * parent service, and the wallet branch turns a payment status into a result state. A target or
 * value of the wrong type for the classId fails with a cast exception.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.TopUpConfirmation
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.payment.PaymentStatus
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel
import ae.mitevel.dari.features.application.mortgage.ownerflow.MortgageOwnerController
import ae.mitevel.dari.features.application.mortgage.release.MortgageReleaseController
import ae.mitevel.dari.features.directory.DirectoryViewModel
import ae.mitevel.dari.features.services.list.main.ServicesViewModel
import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewModel
import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewState
import androidx.lifecycle.Observer

// Observer shared by several owners; classId selects which owner's handler runs on target.
class ContractsViewModelExternalSyntheticLambda0(
    val target: Any,
    val classId: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val model = target as ContractsViewModel
                // A null contract number is still stored as the filter value, but the search view
                // receives an empty string.
                val contractNumber = value as String?
                model.searchContractNumberFilters = listOf(
                    TextInputFilterItem(FilterConstants.Key.CONTRACT_NUMBER, "", "", value = contractNumber)
                )
                model.contractSearchID = contractNumber
                model._event.setValue(ContractsEvent.OnUpdateSearchView(contractNumber ?: ""))
            }
            1 -> {
                val model = target as BrokerRegistrationViewModel
                // The element type is erased at this point
                @Suppress("UNCHECKED_CAST")
                model._professionLookUps.setValue(value as List<Nothing>?)
            }
            2 -> {
                val controller = target as MortgageOwnerController
                val user = value as User?
                controller.currentUser = user
                controller.userIsCompany = user!!.selectedCompany != null
            }
            3 -> {
                val controller = target as MortgageReleaseController
                val user = value as User
                // With no selected company, both flags are false; a company that is not a bank
                // leaves userIsBank false.
                controller.userIsCompany = user.selectedCompany != null
                controller.userIsBank = user.selectedCompany?.isBank ?: false
            }
            // Hands the locations lookups to a handler on DirectoryViewModel.
            4 -> DirectoryViewModel.`$r8$lambda$Ak46IWQhLYrMSv5Bn7emaBtCLPU`(
                target as DirectoryViewModel,
                value as LocationsLookUps
            )
            5 -> {
                val model = target as ServicesViewModel
                val parsedService = value as Service
                val servicesData = model._servicesData
                var serviceData: Service? = null
                // Scans every subservice of every service without stopping early, so when several
                // parents contain the posted type, the last one is chosen; a null list or no match
                // leaves serviceData null, and nothing is selected.
                if (servicesData != null) {
                    for (service in servicesData) {
                        val subService = service.subService
                        if (subService != null) {
                            for (sub in subService) {
                                if (sub.type == parsedService.type) {
                                    serviceData = service
                                }
                            }
                        }
                    }
                }
                if (serviceData != null) {
                    // selectedService is updated before selectService receives both the parent and
                    // the posted service.
                    model.selectedService.setValue(serviceData)
                    model.selectService(serviceData, parsedService)
                }
            }
            else -> {
                // Any classId other than 0 to 5 lands here.
                val model = target as WalletTopUpViewModel
                val paymentStatus = value as PaymentStatus?
                val state = model._state
                // Success posts a confirmation with the transaction id, currency and amount, using
                // 0.0 when the amount is null; Error posts a failure; any other status, including
                // null, posts nothing.
                if (paymentStatus is PaymentStatus.Success) {
                    state.postValue(
                        WalletTopUpViewState.TopUpSuccess(
                            TopUpConfirmation(paymentStatus.transID, paymentStatus.amount ?: 0.0, paymentStatus.currency)
                        )
                    )
                } else if (paymentStatus is PaymentStatus.Error) {
                    state.postValue(WalletTopUpViewState.TopUpFailure)
                }
            }
        }
    }
}
