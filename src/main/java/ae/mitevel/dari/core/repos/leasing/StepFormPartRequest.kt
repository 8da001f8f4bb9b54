package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress

/**
 * Sends one form step for the current application id and adds impl.leaseUnitType, which is not a
 * parameter. A skipped tenant-details step returns Result.success(Unit), so it counts as succeeded. A
 * null from addLeasingPart becomes Result.error(), so the returned Result is never null.
 */
suspend fun submitApplicationStepFormPartRequest(
    impl: LeasingRepoImpl,
    step: LeaseRegistration.Step,
    tenantType: LeaseRegistration.TenantType?,
    contractType: LeaseRegistration.ContractType?,
    fieldsInput: Map<String, Any?>,
    primaryContact: PrimaryContactResponse?,
    selectedProperties: List<PropertyEntity>,
    onwaniAddresses: Map<Long, List<OnwaniAddress>>,
    premises: List<String>,
    propertyType: PropertyType,
    applicationType: ApplicationType,
    onwaniAddressesSelections: Map<Long, OnwaniAddress>,
    dateOfBirth: String?,
): Result<Any?> {
    // Tenant details are not submitted for renewals and amendments
    return if (step == LeaseRegistration.Step.TENANT_DETAILS &&
        applicationType in arrayOf<ApplicationType>(LeaseRenewal, LeaseAmendment)
    ) Result.success(Unit)
    else impl.remote.addLeasingPart(
        impl.applicationRepo.applicationId,
        step,
        tenantType,
        contractType,
        fieldsInput,
        primaryContact,
        impl.leaseUnitType,
        selectedProperties,
        onwaniAddresses,
        premises,
        propertyType,
        onwaniAddressesSelections,
        dateOfBirth,
    ) ?: Result.error()
}
