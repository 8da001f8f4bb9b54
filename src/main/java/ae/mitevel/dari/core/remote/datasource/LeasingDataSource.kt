/*
 * Exposes the lease-registration calls of LeasingService and builds the request body for each step
 * of the registration form. Every network method wraps exactly one service call in getResult,
 * inherited from BaseDataSource. addLeasingPart first asks getLeasingPart to turn the form state
 * for one Step into a LeaseRegistrationRequest, and calls registerLeasingApplication only when a
 * request was built. getLeasingPart does no I/O and reads the form through getSingle and getAs.
 * The companion helpers build the company and individual sections it reuses across tenant types.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.request.LeaseApplicationAppendixRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestCompany
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestIndividual
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestProperty
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestRentDetails
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestReservedCompanyDetails
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestMultipleOccupant
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestOccupant
import ae.mitevel.dari.core.remote.request.PrimaryLessorRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestPlotPremise
import ae.mitevel.dari.core.remote.request.OccupantDataRequest
import ae.mitevel.dari.core.remote.request.lease.AddPrimaryContactRequest
import ae.mitevel.dari.core.remote.request.lease.FetchPrimaryContactRequest
import ae.mitevel.dari.core.remote.request.lease.LeaseRemoveUnitsRequest
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.DiplomatType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Field
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Part
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Step
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.remote.response.lease.PlotOnwaniAddressRequest
import ae.mitevel.dari.core.remote.service.LeasingService
import ae.mitevel.dari.core.utils.getAs
import ae.mitevel.dari.core.utils.getSingle
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds only the service; moshi and tokenExpirationFlow go straight to BaseDataSource and are not
 * used elsewhere in this class.
 */
class LeasingDataSource(
    private val service: LeasingService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {
    /**
     * Only applicationId and ownerId are set on the lookup request; no other request field is
     * filled here.
     */
    suspend fun getPrimaryContact(
        applicationId: Long,
        ownerId: Long,
    ) = getResult {
        service.getPrimaryContact(
            FetchPrimaryContactRequest(applicationId = applicationId, ownerId = ownerId)
        )
    }

    /**
     * All four lookup keys are nullable and forwarded as given, so a call with every key null
     * still reaches the service.
     */
    suspend fun getPrimaryContacts(
        applicationId: Long?,
        licenseNumber: String?,
        emirateId: String?,
        unifiedNumber: String?
    ) = getResult {
        service.getPrimaryContacts(
            FetchPrimaryContactRequest(
                applicationId = applicationId,
                licenseNumber = licenseNumber,
                emirateId = emirateId,
                unifiedNumber = unifiedNumber
            )
        )
    }

    /**
     * Maps the contact onto the request: eid goes into eidOrUnified and phone into mobile, next to
     * whichever lookup keys the caller supplied.
     */
    suspend fun addPrimaryContact(
        primaryContact: PrimaryContact,
        applicationId: Long?,
        licenseNumber: String?,
        emirateId: String?,
        unifiedNumber: String?
    ) = getResult {
        service.addPrimaryContact(
            AddPrimaryContactRequest(
                applicationId = applicationId,
                licenseNumber = licenseNumber,
                emirateId = emirateId,
                unifiedNumber = unifiedNumber,
                eidOrUnified = primaryContact.eid,
                email = primaryContact.email,
                mobile = primaryContact.phone,
                dateOfBirth = primaryContact.dateOfBirth,
            )
        )
    }

    /**
     * Reuses FetchPrimaryContactRequest as the update body; phoneNumber is sent as mobile, and
     * null values are forwarded unchanged.
     */
    suspend fun updatePrimaryContact(applicationId: Long, phoneNumber: String?, email: String?) =
        getResult {
            service.updatePrimaryContact(
                FetchPrimaryContactRequest(
                    applicationId = applicationId,
                    email = email,
                    mobile = phoneNumber
                )
            )
        }

    suspend fun getLeasingApplication(applicationId: Long) = getResult {
        service.getLeasingApplication(applicationId)
    }

    suspend fun getOccupantRelationsLookup() = getResult {
        service.getOccupantRelationsLookup()
    }

    /**
     * The occupant list is wrapped with the application id as it is, so an empty list is still
     * sent.
     */
    suspend fun addOccupant(applicationId: Long, occupants: List<OccupantDataRequest>) = getResult {
        service.addOccupant(
            LeaseRegistrationRequestOccupant(
                applicationId = applicationId,
                occupants = occupants
            )
        )
    }

    /**
     * propertyId may be null; all three values go to the service by name, so their order here does
     * not matter.
     */
    suspend fun removeOccupant(applicationId: Long, eidOrUnified: String, propertyId: Long?) =
        getResult {
            service.removeOccupant(
                eidOrUnified = eidOrUnified,
                propertyId = propertyId,
                applicationId = applicationId
            )
        }

    /**
     * premiseId is a String here, unlike the Long ids used by the other lookups.
     */
    suspend fun getPremiseInfo(applicationId: Long, premiseId: String) = getResult {
        service.getPremiseInfo(
            applicationId = applicationId,
            premiseId = premiseId
        )
    }

    suspend fun getOnwaniAddresses(plotId: Long) = getResult {
        service.getOnwaniAddresses(plotId)
    }

    /**
     * Fetches the addresses for all plots in one call rather than calling getOnwaniAddresses once
     * per plot.
     */
    suspend fun getPlotsOnwaniAddresses(plotIds: List<Long>) = getResult {
        service.getPlotsOnwaniAddresses(plotIds)
    }

    /**
     * Uses the same LeaseRemoveUnitsRequest body as removeUnits; only the service method differs
     * between adding and removing.
     */
    suspend fun addUnits(applicationId: Long, plotIds: List<Long>) = getResult {
        service.addUnits(
            LeaseRemoveUnitsRequest(
                applicationId = applicationId,
                plotIds = plotIds
            )
        )
    }

    /**
     * The plot id is sent in the propertyId field of the multiple-occupant request.
     */
    suspend fun addOccupantToPlot(plotId: Long, applicationId: Long, occupants: List<OccupantDataRequest>) =
        getResult {
            service.addMultipleOccupant(
                LeaseRegistrationRequestMultipleOccupant(
                    applicationId = applicationId,
                    propertyId = plotId,
                    occupants = occupants
                )
            )
        }

    /**
     * eidOrUnified may hold either an Emirates ID or a unified number.
     */
    suspend fun getIndividualTenantInfo(eidOrUnified: String, dateOfBirth: String) = getResult {
        // No format check is made on either value before the call.
        service.getIndividualTenantInfo(
            eidOrUnified = eidOrUnified,
            dateOfBirth = dateOfBirth
        )
    }

    suspend fun setPrimaryLessor(applicationId: Long, ownerId: Long) = getResult {
        service.setPrimaryLessor(
            PrimaryLessorRequest(
                applicationId = applicationId,
                ownerId = ownerId
            )
        )
    }

    /**
     * The request is built by position, so applicationId and plotIds must stay in the
     * constructor's order.
     */
    suspend fun removeUnits(
        applicationId: Long,
        plotIds: List<Long>
    ) = getResult {
        service.removeUnits(LeaseRemoveUnitsRequest(applicationId, plotIds))
    }

    suspend fun registrationCheckout(applicationId: Long) = getResult {
        service.registrationCheckout(applicationId)
    }


    /**
     * The parameter order differs from getLeasingPart (onwaniAddresses comes before
     * primaryContactResponse there), and the call below passes them by position, so both lists
     * must be kept aligned. The result is null with no network call whenever getLeasingPart
     * returns null, for example when tenantType is null at TENANT_DETAILS.
     */
    suspend fun addLeasingPart(
        applicationId: Long,
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        fieldsInput: Map<String, Any?>,
        primaryContactResponse: PrimaryContactResponse?,
        leaseUnitType: LeaseUnitType,
        selectedProperties: List<PropertyEntity>,
        onwaniAddresses: Map<Long, List<OnwaniAddress>>,
        premises: List<String>,
        propertyType: PropertyType,
        onwaniAddressesSelections: Map<Long, OnwaniAddress>,
        dateOfBirth: String?,
    ) =
        getLeasingPart(
            applicationId,
            step,
            tenantType,
            contractType,
            fieldsInput,
            onwaniAddresses,
            primaryContactResponse,
            leaseUnitType,
            selectedProperties,
            premises,
            propertyType,
            onwaniAddressesSelections,
            dateOfBirth
        )?.let {
            // Reached only with a non-null request, so the service never receives an empty
            // registration.
            getResult {
                service.registerLeasingApplication(it)
            }
        }

    /**
     * Chooses one branch per step. Each branch sets applicationId and a fieldKey taken from Part,
     * and fills only the section that step owns. Every other section is left out of the request.
     */
    internal fun getLeasingPart(
        applicationId: Long,
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        fieldsInput: Map<String, Any?>,
        onwaniAddresses: Map<Long, List<OnwaniAddress>>,
        primaryContactResponse: PrimaryContactResponse?,
        leaseUnitType: LeaseUnitType,
        selectedProperties: List<PropertyEntity>,
        premises: List<String>,
        propertyType: PropertyType,
        onwaniAddressesSelections: Map<Long, OnwaniAddress>,
        dateOfBirth: String?,
    ): LeaseRegistrationRequest? {
        // Stays null for steps handled by the else branch and for tenant combinations that match
        // no case.
        var leasingRequest: LeaseRegistrationRequest? = null

        when (step) {
            Step.PROPERTY_DETAILS -> {
                // Exactly one of these two is set. The per-plot list is used when the lease is not
                // SINGLE_UNIT and the property is not a UNIT. Any other mix takes the
                // single-address path: a SINGLE_UNIT lease on any property type, or a non-single
                // lease on a UNIT property.
                val onwaniAddress: OnwaniAddress?
                val plotsOnwaniAddresses: List<PlotOnwaniAddressRequest>?
                if (leaseUnitType != LeaseUnitType.SINGLE_UNIT && propertyType != PropertyType.UNIT) {
                    // One Onwani address per selected property; properties without a selection are skipped
                    plotsOnwaniAddresses = selectedProperties.mapNotNull { property ->
                        onwaniAddressesSelections[property.id]?.let { address ->
                            PlotOnwaniAddressRequest(property.id, address.id, address.ar, address.en)
                        }
                    }
                    // The single-address fields of the property section become null on this path;
                    // the addresses travel in onwaniAddressDetail instead.
                    onwaniAddress = null
                } else {
                    // Only the first selected property's address list is searched for an id equal
                    // to the form value. With no selected properties, no list, or no matching id,
                    // the address and its three property fields end up null.
                    val onwaniId: String? = fieldsInput.getSingle(Field.ONWANI_ADDRESS.key)
                    onwaniAddress = onwaniAddresses[selectedProperties.firstOrNull()?.id]?.firstOrNull { address ->
                        address.id == onwaniId
                    }
                    // Cleared so onwaniAddressDetail is null on the single-address path.
                    plotsOnwaniAddresses = null
                }
                // The premise, contract and tenant fields are read from the form on both paths.
                // primaryContact is attached as passed and may be null.
                leasingRequest = LeaseRegistrationRequest(
                    applicationId = applicationId,
                    fieldKey = Part.PROPERTY.key,
                    property = LeaseRegistrationRequestProperty(
                        premiseId = fieldsInput.getSingle(Field.PREMISE_ID.key),
                        premisesAddress = fieldsInput.getSingle(Field.PREMISE_ADDRESS.key),
                        contractType = fieldsInput.getSingle(Field.CONTRACT_TYPE.key),
                        activity = fieldsInput.getSingle(Field.ACTIVITY.key),
                        tenantType = fieldsInput.getSingle(Field.TENANT_TYPE.key),
                        onwaniAddressId = onwaniAddress?.id,
                        onwaniAddressEn = onwaniAddress?.en,
                        onwaniAddressAr = onwaniAddress?.ar,
                    ),
                    primaryContact = primaryContactResponse,
                    onwaniAddressDetail = plotsOnwaniAddresses
                )
            }

            // Each premise number is sent as a contract premise. An empty list still builds a
            // request.
            Step.PREMISE_DETAILS -> {
                // Each premise string fills the second constructor slot and the other two slots
                // are null; for instance, premises ["A", "B"] produce two entries.
                leasingRequest = LeaseRegistrationRequest(
                    applicationId = applicationId,
                    fieldKey = Part.PREMISE.key,
                    contractPremises = premises.map { LeaseRegistrationRequestPlotPremise(null, it, null) }
                )
            }

            // Order matters: an INDIVIDUAL tenant on a COMMERCIAL or INDUSTRIAL contract must be
            // matched before the plain INDIVIDUAL case, or the reserved-company request would
            // never be built. An INDIVIDUAL tenant with any other or null contract type falls
            // through to the individual request.
            Step.TENANT_DETAILS -> {
                if (tenantType == TenantType.INDIVIDUAL && (contractType == ContractType.COMMERCIAL || contractType == ContractType.INDUSTRIAL)) {
                    // Sends both the company section and the individual section together with the
                    // reserved name and trade licence number. The company section is null when the
                    // form has no trade licence number.
                    leasingRequest = LeaseRegistrationRequest(
                        applicationId = applicationId,
                        fieldKey = Part.RESERVED_COMPANY.key,
                        company = getCompanyRequest(fieldsInput),
                        individual = getIndividualRequest(dateOfBirth, fieldsInput),
                        reservedCompanyDetails = LeaseRegistrationRequestReservedCompanyDetails(
                            reserveName = fieldsInput.getSingle(Field.RESERVED_NAME.key),
                            tradeLicenseNo = fieldsInput.getSingle(Field.RESERVED_TRADE_LICENSE_NUMBER.key),
                        )
                    )
                } else if (tenantType == TenantType.COMPANY) {
                    // A company tenant sends only the company section, so it is null altogether
                    // when no trade licence number was entered.
                    leasingRequest = LeaseRegistrationRequest(
                        applicationId = applicationId,
                        fieldKey = Part.COMPANY.key,
                        company = getCompanyRequest(fieldsInput)
                    )
                } else if (tenantType == TenantType.INDIVIDUAL) {
                    leasingRequest = LeaseRegistrationRequest(
                        applicationId = applicationId,
                        fieldKey = Part.INDIVIDUAL.key,
                        individual = getIndividualRequest(dateOfBirth, fieldsInput)
                    )
                } else if (tenantType == TenantType.GOVERNMENT) {
                    // A government tenant reuses the company section under its own part key.
                    leasingRequest = LeaseRegistrationRequest(
                        applicationId = applicationId,
                        fieldKey = Part.GOVERNMENT.key,
                        company = getCompanyRequest(fieldsInput)
                    )
                } else if (tenantType == TenantType.DIPLOMAT && fieldsInput.getSingle<Any>(Field.DIPLOMAT_TYPE.key) == DiplomatType.EMBASSY.key) {
                    // The diplomat type read from the form is compared by equality with the
                    // DiplomatType key. A DIPLOMAT tenant whose type matches neither branch leaves
                    // the request null.
                    leasingRequest = LeaseRegistrationRequest(
                        applicationId = applicationId,
                        fieldKey = Part.DIPLOMAT_EMBASSY.key,
                        company = getCompanyRequest(fieldsInput)
                    )
                } else if (tenantType == TenantType.DIPLOMAT && fieldsInput.getSingle<Any>(Field.DIPLOMAT_TYPE.key) == DiplomatType.INDIVIDUAL.key) {
                    // A diplomat person sends the individual section, which includes the
                    // diplomatId read from the form.
                    leasingRequest = LeaseRegistrationRequest(
                        applicationId = applicationId,
                        fieldKey = Part.DIPLOMAT_PERSON.key,
                        individual = getIndividualRequest(dateOfBirth, fieldsInput)
                    )
                }
            }

            Step.RENT_DETAILS -> {
                // Each rent value is read with getSingle, typed by the matching constructor
                // parameter; no totals or dates are computed or checked here.
                leasingRequest = LeaseRegistrationRequest(
                    applicationId = applicationId,
                    fieldKey = Part.RENT.key,
                    rentDetails = LeaseRegistrationRequestRentDetails(
                        contractStartDate = fieldsInput.getSingle(Field.CONTRACT_START_DATE.key),
                        contractEndDate = fieldsInput.getSingle(Field.CONTRACT_END_DATE.key),
                        deposit = fieldsInput.getSingle(Field.DEPOSIT.key),
                        annualRentAmount = fieldsInput.getSingle(Field.ANNUAL_RENT_AMOUNT.key),
                        totalAmount = fieldsInput.getSingle(Field.TOTAL_AMOUNT.key),
                        paymentMethod = fieldsInput.getSingle(Field.PAYMENT_METHOD.key),
                        noOfInstallments = fieldsInput.getSingle(Field.NUMBER_OF_INSTALLMENTS.key),
                        gracePeriod = fieldsInput.getSingle(Field.GRACE_PERIOD.key),
                        adwaType = fieldsInput.getSingle(Field.ADEWA_TYPE.key),
                        allowTenantToSublease = fieldsInput.getSingle(Field.ALLOW_TENANT_TO_SUBLEASE.key),
                        isPetAllowed = fieldsInput.getSingle(Field.IS_PETS_ALLOWED.key),
                        isMultiLicenseAllowed = fieldsInput.getSingle(Field.IS_MULTI_LICENSE_ALLOWED.key)
                    )
                )
            }

            Step.APPENDIX_AND_DOCUMENTS -> {
                // The appendix list is stored under the Part key rather than a Field key.
                // filterIsInstance drops any entry that is not AppendixData, and when getAs yields
                // null the appendixes field is null. Each entry's textAr and textEn become
                // appendixAr and appendixEn.
                leasingRequest = LeaseRegistrationRequest(
                    applicationId = applicationId,
                    fieldKey = Part.APPENDIX.key,
                    appendixes = fieldsInput.getAs(Part.APPENDIX.key)?.filterIsInstance<AppendixData>()
                        ?.map { LeaseApplicationAppendixRequest(appendixAr = it.textAr, appendixEn = it.textEn) })

            }

            else -> {}
        }
        // Null here makes addLeasingPart skip the service call.
        return leasingRequest
    }

    companion object {
        /**
         * Returns null when the trade licence number is absent, so the company fields are dropped
         * even if they were filled in. The licence number is read again inside the block.
         */
        private fun getCompanyRequest(fieldsInput: Map<String, Any?>) =
            fieldsInput.getSingle<String>(LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key)?.let {
                LeaseRegistrationRequestCompany(
                    companyName = fieldsInput.getSingle(LeaseRegistration.Field.COMPANY_NAME.key),
                    companyEmail = fieldsInput.getSingle(LeaseRegistration.Field.COMPANY_EMAIL.key),
                    companyPhone = fieldsInput.getSingle(LeaseRegistration.Field.COMPANY_PHONE.key),
                    representativeEID = fieldsInput.getSingle(LeaseRegistration.Field.REPRESENTATIVE_ID.key),
                    representativeName = fieldsInput.getSingle(LeaseRegistration.Field.REPRESENTATIVE_NAME.key),
                    tradeLicenseNumber = fieldsInput.getSingle(LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key)
                )
            }

        /**
         * Always builds an object, even when every form field is missing. dateOfBirth comes from
         * the argument, not from fieldsInput.
         */
        private fun getIndividualRequest(
            dateOfBirth: String?,
            fieldsInput: Map<String, Any?>
        ) =
            LeaseRegistrationRequestIndividual(
                name = fieldsInput.getSingle(LeaseRegistration.Field.INDIVIDUAL_NAME.key),
                email = fieldsInput.getSingle(LeaseRegistration.Field.INDIVIDUAL_EMAIL.key),
                phone = fieldsInput.getSingle(LeaseRegistration.Field.INDIVIDUAL_PHONE.key),
                eID = fieldsInput.getSingle(LeaseRegistration.Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key),
                diplomatId = fieldsInput.getSingle(LeaseRegistration.Field.DIPLOMAT_ID.key),
                dateOfBirth = dateOfBirth
            )
    }
}
