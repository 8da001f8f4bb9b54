package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.leasing.BusinessFlags
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.features.application.base.controller.ApplicationController

/**
 * Builds the tenant-details panels of a lease application from the saved request, the live form
 * values and any fetched tenant info.
 */
class LeaseController(
    internal val resourcesLoader: ResourcesLoader,
    private val leasingApplicationType: ApplicationType
) : ApplicationController {
    /**
     * Only read here. The reserved-name panel shows fields only when this is COMMERCIAL or
     * INDUSTRIAL, so while it is null that panel stays empty.
     */
    private var contractType: LeaseRegistration.ContractType? = null

    /**
     * This is the source of every prefilled value. When it is null all fields start empty and the
     * diplomat type falls back to INDIVIDUAL.
     */
    internal var applicationDetails: LeaseRegistrationRequest? = null

    /**
     * Its business flags take precedence over the company's when both have been fetched.
     */
    internal var fetchedIndividualTenantInfo: IndividualTenantInfo? = null
    internal var fetchedCompanyTenantInfo: CompanyInfo? = null

    /**
     * Every panel id gets an entry in the returned map, even when it has no fields. Callers can
     * therefore look up any group id without a missing key.
     */
    private fun getTenantDetailsFields(fieldValues: Map<String, Any?>): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // A value already in the form wins. Otherwise a saved request that carries a company
        // counts as EMBASSY, and anything else counts as INDIVIDUAL.
        val diplomatType = fieldValues.get<String>(LeaseRegistration.Field.DIPLOMAT_TYPE.key)?.let {
            LeaseRegistration.DiplomatType.getType(it)
        } ?: if (applicationDetails?.company != null) LeaseRegistration.DiplomatType.EMBASSY else LeaseRegistration.DiplomatType.INDIVIDUAL
        // The form value beats the saved property's tenant type, and both may be null before the
        // lookup below.
        val typeValue = fieldValues.get<String>(LeaseRegistration.Field.TENANT_TYPE.key) ?: applicationDetails?.property?.tenantType
        // Every panel condition compares against this value. A type matching none of them leaves
        // only the occupant panel, plus the renewal or amendment company branch, able to produce
        // fields.
        val tenantType = LeaseRegistration.TenantType.getType(typeValue)
        // With neither tenant info fetched the flags are null, and the occupant check below
        // receives null.
        val businessFlags = fetchedIndividualTenantInfo?.businessFlags ?: fetchedCompanyTenantInfo?.businessFlags
        // One flag drives both the occupant group's required marker and its fields, so the two
        // never disagree.
        val isRequired = BusinessFlags.isOccupantMandatory(businessFlags)

        // This fixes the order in which groups are listed. The field map below is keyed by the
        // same panel ids, but its order differs, with the diplomat type first.
        val applicationFieldGroups = listOf(
            ApplicationFieldGroup(
                id = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                groupTitle = resourcesLoader.getStringOrDefault(id = R.string.tenant_details)
            ),
            ApplicationFieldGroup(
                id = LeaseRegistration.Panel.DIPLOMAT_TYPE.key,
                groupTitle = resourcesLoader.getStringOrDefault(id = R.string.diplomat_type)
            ),
            ApplicationFieldGroup(
                id = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                groupTitle = resourcesLoader.getStringOrDefault(id = R.string.company_details)
            ),
            ApplicationFieldGroup(
                id = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key,
                groupTitle = resourcesLoader.getStringOrDefault(id = R.string.representative_details),
                description = resourcesLoader.getStringOrDefault(id = R.string.this_information_won_t_be_shown_on_the_final_contract)
            ),
            ApplicationFieldGroup(
                id = LeaseRegistration.Panel.RESERVED_NAME.key,
                groupTitle = resourcesLoader.getStringOrDefault(id = R.string.reserved_name_details)
            ),
            ApplicationFieldGroup(
                id = LeaseRegistration.Panel.OCCUPANT_DETAILS.key,
                groupTitle = resourcesLoader.getStringOrDefault(id = R.string.occupant_details),
                isRequired = isRequired
            )
        )
        // linkedMapOf keeps insertion order, so panels iterate as declared. Company and
        // representative fields are optional only for an individual commercial or industrial lease
        // whose moreThanOneYear is explicitly false. A null moreThanOneYear keeps them required.
        val applicationFields = linkedMapOf<String, List<ApplicationField>>(
            LeaseRegistration.Panel.DIPLOMAT_TYPE.key to if (tenantType == LeaseRegistration.TenantType.DIPLOMAT) listOf(
                RadioGroupField(
                    LeaseRegistration.Field.DIPLOMAT_TYPE.key,
                    null,
                    listOf(
                        Option(
                            id = LeaseRegistration.DiplomatType.INDIVIDUAL.key,
                            displayText = resourcesLoader.getStringOrDefault(id = R.string.Person)
                        ),
                        Option(
                            id = LeaseRegistration.DiplomatType.EMBASSY.key,
                            displayText = resourcesLoader.getStringOrDefault(id = R.string.embassy)
                        )
                    ),
                    LeaseRegistration.Panel.DIPLOMAT_TYPE.key,
                    isRequired = true,
                    selectedValue = diplomatType.key
                ).apply {
                    // The diplomat type decides between the individual panel and the company
                    // panels below, so a change here needs the field set rebuilt.
                    setRefreshOnChange()
                }
            ) else {
                // Non-diplomat tenants keep the panel key with no fields, rather than losing the
                // entry.
                emptyList()
            },

            // Diplomats registering as a person get the diplomat ID field ahead of the individual fields
            LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key to if (tenantType == LeaseRegistration.TenantType.INDIVIDUAL || (tenantType == LeaseRegistration.TenantType.DIPLOMAT && diplomatType == LeaseRegistration.DiplomatType.INDIVIDUAL)) (if (tenantType == LeaseRegistration.TenantType.DIPLOMAT) listOf(
                EditTextField(
                    id = LeaseRegistration.Field.DIPLOMAT_ID.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.diplomat_id_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.UN_EID_number_hint),
                    inputType = InputFieldInputType.NUMBER,
                    groupId = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isRequired = true,
                    value = applicationDetails?.individual?.diplomatId
                )

            ) else {
                // Plain individuals get only the four individual fields, with no diplomat ID ahead
                // of them.
                emptyList()
            }) + listOf(
                FetchEditField(
                    id = LeaseRegistration.Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.un_eid_number),
                    inputType = InputFieldInputType.NUMBER,
                    groupId = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isRequired = true,
                    value = applicationDetails?.individual?.EID,
                    actionText = resourcesLoader.getString(R.string.fetch),
                    valueError = resourcesLoader.getStringOrDefault(R.string.enter_un_eid_number_to_fetch_the_person_s_details)
                ),
                EditTextField(
                    id = LeaseRegistration.Field.INDIVIDUAL_NAME.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.ten_name),
                    hint = resourcesLoader.getStringOrDefault(R.string.ten_name_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupId = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isRequired = true,
                    value = applicationDetails?.individual?.name,
                    isEnabled = false
                ),
                EditTextField(
                    id = LeaseRegistration.Field.INDIVIDUAL_PHONE.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.phone_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.mobile_number_hint),
                    inputType = InputFieldInputType.NUMBER,
                    groupId = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isRequired = true,
                    value = applicationDetails?.individual?.phone
                ),
                EditTextField(
                    id = LeaseRegistration.Field.INDIVIDUAL_EMAIL.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.email),
                    hint = resourcesLoader.getStringOrDefault(R.string.email_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupId = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isRequired = true,
                    value = applicationDetails?.individual?.email
                )

            ) else emptyList(),

            // Renewals and amendments of individual commercial or industrial leases also show the company fields
            LeaseRegistration.Panel.COMPANY_DETAILS.key to if ((isIndividualAndCommercialOrIndustrial() && leasingApplicationType in arrayOf<ApplicationType>(LeaseRenewal, LeaseAmendment)) || tenantType == LeaseRegistration.TenantType.COMPANY || tenantType == LeaseRegistration.TenantType.GOVERNMENT || (tenantType == LeaseRegistration.TenantType.DIPLOMAT && diplomatType == LeaseRegistration.DiplomatType.EMBASSY)
            ) listOf(
                FetchEditField(
                    id = LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.trade_license_number),
                    hint = resourcesLoader.getString(R.string.trade_license_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupId = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                    isRequired = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.tradeLicenseNumber,
                    actionText = resourcesLoader.getString(R.string.fetch),
                    valueError = resourcesLoader.getStringOrDefault(R.string.enter_trade_license_number_to_fetch_company_details),
                ),
                EditTextField(
                    id = LeaseRegistration.Field.COMPANY_NAME.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.company_name),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_name_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupId = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                    isRequired = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.companyName
                ),
                EditTextField(
                    id = LeaseRegistration.Field.COMPANY_PHONE.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.phone_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.mobile_number_hint),
                    inputType = InputFieldInputType.NUMBER,
                    groupId = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                    isRequired = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.companyPhone
                ),
                EditTextField(
                    id = LeaseRegistration.Field.COMPANY_EMAIL.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.email),
                    hint = resourcesLoader.getStringOrDefault(R.string.email_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupId = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                    isRequired = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.companyEmail
                )
            ) else emptyList(),

            LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key to if ((isIndividualAndCommercialOrIndustrial() && leasingApplicationType in arrayOf<ApplicationType>(LeaseRenewal, LeaseAmendment)) || tenantType == LeaseRegistration.TenantType.COMPANY || tenantType == LeaseRegistration.TenantType.GOVERNMENT || (tenantType == LeaseRegistration.TenantType.DIPLOMAT && diplomatType == LeaseRegistration.DiplomatType.EMBASSY)
            ) listOf(
                EditTextField(
                    id = LeaseRegistration.Field.REPRESENTATIVE_NAME.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.representative_name),
                    hint = resourcesLoader.getStringOrDefault(R.string.ten_name_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupId = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key,
                    isRequired = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.representativeName
                ),
                EditTextField(
                    id = LeaseRegistration.Field.REPRESENTATIVE_ID.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.representative_id),
                    hint = resourcesLoader.getStringOrDefault(R.string.UN_EID_number_hint),
                    inputType = InputFieldInputType.NUMBER,
                    groupId = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key,
                    isRequired = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.representativeEID
                )
            ) else emptyList(),
            LeaseRegistration.Panel.RESERVED_NAME.key to if ((tenantType == LeaseRegistration.TenantType.INDIVIDUAL) && (contractType == LeaseRegistration.ContractType.COMMERCIAL || contractType == LeaseRegistration.ContractType.INDUSTRIAL)) listOf(
                FetchEditField(
                    id = LeaseRegistration.Field.RESERVED_TRADE_LICENSE_NUMBER.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.trade_license_number),
                    hint = resourcesLoader.getString(R.string.trade_license_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupId = LeaseRegistration.Panel.RESERVED_NAME.key,
                    isRequired = true,
                    value = applicationDetails?.reservedCompanyDetails?.tradeLicenseNo,
                    actionText = resourcesLoader.getString(R.string.fetch),
                ),
                EditTextField(
                    id = LeaseRegistration.Field.RESERVED_NAME.key,
                    displayText = resourcesLoader.getStringOrDefault(id = R.string.reserved_company_name),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_name_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupId = LeaseRegistration.Panel.RESERVED_NAME.key,
                    isRequired = true,
                    value = applicationDetails?.reservedCompanyDetails?.reserveName
                )
            ) else emptyList(),
            LeaseRegistration.Panel.OCCUPANT_DETAILS.key to getOccupantsFields(contractType = contractType, isRequired = isRequired)
        )

        // Groups are returned unfiltered. A group whose field list is empty still appears in the
        // first element.
        return applicationFieldGroups to applicationFields
    }

    /**
     * Each call returns a new java.util.ArrayList that reflects propertiesDetails at that moment.
     * It is empty when no details have been added.
     */
    internal fun getViewedSelectedPropertyList() = java.util.ArrayList(propertiesDetails.map { it.toPropertyEntity() })

    /**
     * This is initialised after every property above it, so no earlier initialiser may call
     * getViewedSelectedPropertyList.
     */
    internal val propertiesDetails = ArrayList<PropertyDetailsResponse>()
}
