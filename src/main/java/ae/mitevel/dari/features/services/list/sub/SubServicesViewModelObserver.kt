package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.commons.ui.model.Contract
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.pma.PMAMainSubType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.toApplicationType
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionData
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectedProjects
import ae.mitevel.dari.features.properties.list.SelectedProperties
import ae.mitevel.dari.features.properties.review.PropertyReviewConst
import ae.mitevel.dari.features.services.list.ServiceEvent

import androidx.lifecycle.Observer

/**
 * Dispatches on classId: 0 to 7 handle SubServicesViewModel results, and any other id treats
 * target as a one-argument function that receives the value.
 */
internal class SubServicesViewModelObserver(private val classId: Int, private val target: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                target as SubServicesViewModel
                // The sub service is stored before selectService runs, so later destination
                // lookups prefer it over selectedService.
                target.selectedSubService = value as Service
                target.selectService(value)
            }
            1 -> {
                target as SubServicesViewModel
                value as PropertyReviewConst.PropertyDetailsReviewResult?
                target.currentSavedStateHandle?.remove<PropertyReviewConst.PropertyDetailsReviewResult>("result")
                value?.let {
                    // Application types other than these four yield null, and no event is emitted.
                    // LongLeaseToMusataha is matched by type, the others by equality.
                    when (it.applicationType) {
                        SellAndPurchase -> {
                            ServiceEvent.StartSellService(
                                propertyIds = it.propertyId,
                                municipalityId = it.municipalityId,
                                propertySystemType = it.propertySystemType
                            )
                        }

                        WaiverMusataha -> {
                            ServiceEvent.StartWaiverMusatahaService(
                                propertyId = it.propertyId
                            )
                        }

                        is LongLeaseToMusataha -> {
                            ServiceEvent.StartLongLeaseToMusatahaService(
                                propertyId = it.propertyId
                            )
                        }

                        RentPayment -> {
                            ServiceEvent.StartRentPaymentService(
                                propertyId = it.propertyId
                            )
                        }

                        else -> null
                    }?.let {
                        target._event.value = it
                    }
                }
            }
            2 -> {
                target as SubServicesViewModel
                value as SelectedProjects
                val properties = value.properties
                target.currentSavedStateHandle?.remove<SelectedProjects>("selected_elms_projects")
                // Nothing happens for an empty project list. Only the first project supplies the
                // municipality.
                if (properties.firstOrNull() != null) {
                    val selectedProjects = properties.map { it.id }
                    // A null or -1 municipality falls back to 1001: -1 gives 1001 and 42 stays 42.
                    target.municipalityId = properties.first().municipalityId?.takeIf { municipalityId ->
                        municipalityId != -1L
                    } ?: 1001L
                    // Projects travel through selectedProjects, so propertiesIds is left empty
                    // here.
                    target._event.value = target.getServiceDestination(
                        service = target.selectedSubService ?: target.selectedService,
                        contractId = target.contractId,
                        propertiesIds = listOf(),
                        selectedProjects = selectedProjects
                    )
                }
            }
            3 -> {
                target as SubServicesViewModel
                value as SelectedProperties
                val properties = value.properties
                target.currentSavedStateHandle?.remove<SelectedProperties>("selected_properties")
                if (properties.firstOrNull() != null) {
                    val selectedProperties = properties.map { it.id }
                    properties.first().apply {
                        // Analytics is sent only when the service type maps to an application
                        // type. isMultiUnit reads the lease type stored by branch 7.
                        target.selectedService.type.toApplicationType()?.let { applicationType ->
                            target.workflowAnalytics.selectProperty(
                                applicationType = applicationType,
                                propertiesIds = selectedProperties,
                                isMultiUnit = target.leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS
                            )
                        }

                        PropertyType.getType(propertyType)
                        // A -1 municipality falls back to 1001, as in branch 2.
                        target.municipalityId = municipalityID.takeIf { municipalityId ->
                            municipalityId != -1L
                        } ?: 1001L
                        target.propertySystemType = value.propertySystemType
                        target._event.value = target.getServiceDestination(
                            service = target.selectedSubService ?: target.selectedService,
                            contractId = target.contractId,
                            propertiesIds = selectedProperties,
                            selectedProjects = null
                        )
                    }
                }
            }
            4 -> {
                target as SubServicesViewModel
                // Continue is acted on only while the current event is
                // ShowPropertiesValidationScreen. Its application type and contract are reused,
                // with only the valid property ids. Other actions are ignored.
                if (value is PropertiesValidationAction.Continue) {
                    (target._event.value as? ServiceEvent.ShowPropertiesValidationScreen)?.let {
                        target._event.value = target.getDestinationAfterValidation(
                            applicationType = it.applicationType,
                            contractId = it.contractId,
                            selectedPropertiesIds = value.validPropertiesIds
                        )
                    }
                }
            }
            5 -> {
                target as SubServicesViewModel
                target.currentSavedStateHandle?.remove<PMATypeSelectionData>("PMATypeSelection")
                // Only a SUB selection starts a sub-PMA contract selection. Other main types do
                // nothing here.
                if ((value as PMATypeSelectionData).mainSub == PMAMainSubType.SUB) {
                    target.startSelection(ContractSystemType.SUB_PMA)
                }

            }
            6 -> {
                target as SubServicesViewModel
                target.currentSavedStateHandle?.remove<Contract>("contract")
                value as Contract
                // contractId must be set before the analytics call and getServiceDestination,
                // since both read target.contractId.
                target.contractId = value.id
                // A contract always yields exactly one property id.
                val properties = listOf(value.propertyID)
                target.selectedService.type.toApplicationType()?.let { applicationType ->
                    target.workflowAnalytics.selectContract(
                        contractId = target.contractId,
                        applicationType = applicationType
                    )
                }

                target._event.value = target.getServiceDestination(
                    service = target.selectedSubService ?: target.selectedService,
                    contractId = target.contractId,
                    propertiesIds = properties,
                    selectedProjects = null
                )

                // Reset after the destination is built, so a later service does not reuse this
                // contract.
                target.contractId = -1
            }
            7 -> {
                target as SubServicesViewModel
                target.currentSavedStateHandle?.remove<LeaseUnitType>("SELECT_LEASE_TYPE_KEY")
                val result =  value as LeaseUnitType
                // Stored before property selection opens, so branch 3 can report whether multiple
                // units were chosen.
                target.leaseUnitSelectionType = result
                target.openPropertySelection(
                    applicationType = target.selectedService.type,
                    leaseUnitType = result
                )
            }
            else -> (target as Function1<Any?, Any?>).invoke(value)
        }
    }
}
