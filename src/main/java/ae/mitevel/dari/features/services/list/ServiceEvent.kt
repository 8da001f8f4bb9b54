/*
 * Defines the closed set of events for the service list feature. Each subtype either names a
 * screen or service flow to start, carrying the ids, types and filters that flow needs, or asks
 * for an action such as loading or validating services. Because the class is sealed, a Kotlin
 * `when` used as an expression over a ServiceEvent must cover every subtype, so adding a subtype
 * makes each such `when` fail to compile until it handles the new case. Data classes carry values
 * and compare by content, while the cases with no arguments are singleton objects.
 */
package ae.mitevel.dari.features.services.list

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.FilterData
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.directory.project.ProjectListOpenMode
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode

sealed class ServiceEvent {
    data class OpenSearchView(val service: List<Service>) : ServiceEvent()

    /**
     * preSelectedFilter defaults to null rather than an empty list, so a receiver can tell "no
     * pre-selection given" apart from an explicitly empty selection.
     */
    data class OpenPropertyListSelectionScreen(
        val openMode: PropertyListOpenMode,
        val serviceType: ServiceType,
        val selectedPropertySystemType: PropertySystemType,
        val preSelectedFilter: List<FilterPreSelection>? = null
    ) : ServiceEvent()

    /**
     * openMode defaults to PROJECT_SELECTION_SINGLE, so a caller only has to supply
     * applicationType unless it needs another mode.
     */
    data class OpenElmsProjectListSelectionScreen(
        val openMode: ProjectListOpenMode = ProjectListOpenMode.PROJECT_SELECTION_SINGLE,
        val applicationType: ApplicationType
    ) : ServiceEvent()

    /**
     * Only serviceType is required: filterData may be null, and systemType falls back to LEASE
     * when it is omitted.
     */
    data class OpenContractListScreen(
        val filterData: FilterData? = null,
        val serviceType: ServiceType,
        val systemType: ContractSystemType = ContractSystemType.LEASE
    ) : ServiceEvent()

    /**
     * Every id here is a required non-null Long, so a caller must supply all of them. subService
     * is the only field that may be left out.
     */
    data class OpenSubServicesListScreen(
        val selectedPropertyId: Long,
        val propertyType: PropertyType,
        val municipalityId: Long,
        val contractId: Long,
        val propertySystemType: PropertySystemType,
        val selectedServiceType: ServiceType,
        val subService: Service? = null,
        val selectedProjectId: Long
    ) : ServiceEvent()

    data class OpenSelectLeaseType(val serviceType: ServiceType) : ServiceEvent()
    /**
     * These objects carry no data. Any two references to the same case are the same instance, so
     * they are equal and a `when` matches them with `is` or by identity alike.
     */
    object UnknownServiceType : ServiceEvent()
    object LoadServices : ServiceEvent()
    object ShowServiceNotEnabledForMobile : ServiceEvent()
    object ShowServiceNotEnabledForNonUAE : ServiceEvent()
    object OpenRegisterPMA : ServiceEvent()
    object OpenUpdateCompanyService : ServiceEvent()
    object OpenAddPOAService : ServiceEvent()
    object OpenAddEmployeeService : ServiceEvent()
    object OpenAddCompanyService : ServiceEvent()
    object Dismiss : ServiceEvent()
    /**
     * pmaType is a nullable String that defaults to null, so it is left out when no PMA type
     * applies.
     */
    data class OpenContractReviewScreen(
        val contractId: Long,
        val applicationType: ApplicationType,
        val pmaType: String? = null
    ) : ServiceEvent()

    /**
     * Both propertyID and contractID are required alongside the validation response, so a caller
     * must pass both ids even when only one of them is relevant.
     */
    data class OpenValidationErrorScreen(
        val applicationType: ApplicationType,
        val errorValidationResponse: ApplicationValidationResponse,
        val propertyID: Long,
        val contractID: Long
    ) : ServiceEvent()

    data class ShowSubPMAsValidationScreen(
        val validations: List<SubPMA>
    ) : ServiceEvent()

    data class ShowPropertiesValidationScreen(
        val contractId: Long,
        val applicationType: ApplicationType,
        val validations: PropertiesValidation
    ) : ServiceEvent()

    /**
     * Carries profession, project and plot ids, whereas ValidateService carries property and
     * contract ids. The list defaults to empty rather than null, so consumers can iterate it
     * without a null check.
     */
    data class ValidateServiceDotNet(
        val applicationType: ApplicationType,
        val professionID: Long? = null,
        val projectID: Long? = null,
        val plotIds: List<Long> = emptyList()
    ) : ServiceEvent()

    data class ValidateService(
        val applicationType: ApplicationType,
        val propertiesIds: List<Long> = emptyList(),
        val contractId: Long? = null
    ) : ServiceEvent()

    /**
     * propertiesIds has no default and its type does not rule out an empty list.
     */
    data class OpenLeaseRegistrationService(
        val leaseUnitSelectionType: LeaseUnitType,
        val propertiesIds: List<Long>,
        val municipalityId: Long,
        val propertySystemType: PropertySystemType,
        val applicationType: ApplicationType
    ) : ServiceEvent()

    /**
     * Renewal and amendment below have identical fields, but data-class equality also compares the
     * class. A renewal therefore never equals an amendment for the same contract, and a `when`
     * tells them apart by type alone.
     */
    data class OpenLeaseRenewalService(
        val leaseUnitSelectionType: LeaseUnitType,
        val contractId: Long,
    ) : ServiceEvent()

    data class OpenLeaseAmendmentService(
        val leaseUnitSelectionType: LeaseUnitType,
        val contractId: Long,
    ) : ServiceEvent()

    data class OpenInitCertificate(
        val applicationType: ApplicationType,
        val propertyId: Long,
    ) : ServiceEvent()

    data class OpenPropertyDetailsReview(
        val propertyId: Long,
        val municipalityId: Long,
        val propertySystemType: PropertySystemType,
        val applicationType: ApplicationType
    ) : ServiceEvent()

    data class StartSellService(
        val propertyID: Long,
        val municipalityId: Long,
        val propertySystemType: PropertySystemType
    ) : ServiceEvent()

    data class StartMusatahaRegistrationService(
        val propertyID: Long
    ) : ServiceEvent()

    data class StartWaiverMusatahaService(
        val propertyID: Long
    ) : ServiceEvent()

    data class StartLongLeaseToMusatahaService(
        val propertyID: Long
    ) : ServiceEvent()

    data class StartRentPaymentService(
        val propertyID: Long
    ) : ServiceEvent()

    data class StartMortgageService(
        val applicationType: ApplicationType,
        val propertyID: Long,
    ) : ServiceEvent()

    data class StartValuationCertificateService(
        val applicationType: ApplicationType,
        val propertyID: Long,
    ) : ServiceEvent()

    data class StartMortgageModificationService(
        val applicationType: ApplicationType,
        val contractId: Long,
    ) : ServiceEvent()

    data class StartMortgageReleaseService(
        val applicationType: ApplicationType,
        val contractId: Long,
    ) : ServiceEvent()

    data class OpenApplicationReviewScreen(
        val contractId: Long,
        val applicationType: ApplicationType
    ) : ServiceEvent()

    data class InitBrokerageService(
        val applicationType: ApplicationType,
    ) : ServiceEvent()

    /**
     * Both applicationId and documentsErrors default to null, so the event can be sent with only
     * an application type.
     */
    data class OpenBrokerRegistration(
        val applicationType: ApplicationType,
        val applicationId: Long? = null,
        val documentsErrors: List<DocumentsValidationIssues>? = null
    ) : ServiceEvent()

    /**
     * applicationId defaults to -1 rather than null, so the field is never null even when the
     * caller omits it.
     */
    data class OpenPayment(
        val applicationType: ApplicationType,
        val applicationId: Long = -1,
    ) : ServiceEvent()

    /**
     * propertyId likewise defaults to -1 instead of null.
     */
    data class OpenPaymentSummary(
        val applicationType: ApplicationType,
        val propertyId: Long = -1,
    ) : ServiceEvent()

    object OpenDRCRegistrationService : ServiceEvent()
    object OpenDRCExecutionStamp : ServiceEvent()

    /**
     * Off-plan and permits registration below share the same shape and differ only in their type,
     * which a `when` uses to pick the flow.
     */
    data class OpenOffPlanRegistration(
        val projectId: Long,
        val applicationType: ApplicationType
    ) : ServiceEvent()


    data class OpenPermitsRegistration(
        val projectId: Long,
        val applicationType: ApplicationType
    ) : ServiceEvent()

}
