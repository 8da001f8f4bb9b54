package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.application.PropertyInfo
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestPlotPremise
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getNotDeletedDataList
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import java.util.Date

/**
 * Builds the lease form and review fields. All other ApplicationController calls go to
 * defaultController. The order of propertiesDetails matters, because the last entry's occupant
 * field is the optional one.
 */
class LeaseController(
    internal val leaseRepo: LeasingRepo,
    internal val resourcesLoader: ResourcesLoader,
    private val leasingApplicationType: ApplicationType,
    defaultController: DefaultApplicationController,
    internal val propertiesDetails: ArrayList<PropertyDetailsResponse>,
    internal val addedOccupants: LinkedHashMap<Long, Set<OccupantData>>,
) : ApplicationController by defaultController {

    /**
     * While this is null, occupant counts fall back to addedOccupants.
     */
    private var _userInput: Map<String, Any>? = null
    internal var applicationDetails: LeaseRegistrationRequest? = null

    /**
     * Must be assigned before any Onwani address lookup, or reading it throws.
     */
    internal lateinit var plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>>

    // region input fields

    fun getOccupantsFields(
        contractType: LeaseRegistration.ContractType,
        isVisible: Boolean = true,
        isDynamic: Boolean = false,
        label: String? = LeaseRegistration.Panel.OCCUPANT_DETAILS.key
    ): List<MultipleInputApplicationField<OccupantData>> {
        // Only residential contracts collect occupants, so every other contract type gets no
        // occupant fields.
        return if (contractType != LeaseRegistration.ContractType.RESIDENTIAL)
            emptyList()
        else
            propertiesDetails.mapIndexed { i, it ->
                val key = generatePlotOccupantFieldKey(it.propertyID)
                // A property with no stored occupants starts with an empty list.
                val dataList = addedOccupants[it.propertyID].orEmpty().toList()

                // Every property but the last gets a mandatory occupant field. With a single
                // property, index 0 is not below lastIndex 0, so its field is optional. Once the
                // user has input, the occupant count comes from its non-deleted entries rather
                // than from addedOccupants.
                OccupantField(
                    key = key,
                    panel = label,
                    data = dataList,
                    propertyInfo = PropertyInfo(it.propertyID, it.unitRegistrationNumber.orEmpty(), it.unitNumber.orEmpty()),
                    isVisible = isVisible,
                    isDynamic = isDynamic,
                    isMandatory = i < propertiesDetails.lastIndex,
                    isMultiple = propertiesDetails.size > 1
                ).apply {
                    // Low income contracts allow at most two occupants per property
                    isEnabled = if (isLowIncome())
                        ((_userInput?.let { input -> getNotDeletedDataList(generatePlotOccupantFieldKey(it.propertyID), input) } ?: addedOccupants[it.propertyID])?.size ?: 0) <= 2
                    else
                        true
                }
            }

    }



    // Helper functions


    internal fun getOpenAddUnitsData(): CreateApplicationEvent.OpenAddUnitsData {
        // first() throws if no property is viewed, so at least one must be selected before opening
        // the unit picker.
        val property = getViewedSelectedPropertyList().first()
        // Only for units do the first property's id and building registration number seed the
        // picker. Otherwise the picker gets -1L and null.
        val (objRegId, objRegNo) = if (getPropertyType() == PropertyType.UNIT) property.id to property.buildingRegNum else -1L to null
        // map builds a new list, so later changes to the viewed list do not alter the units passed
        // on. The property objects themselves are shared.
        val selectedUnits = getViewedSelectedPropertyList().map { it }

        // Units get no preselection. Otherwise the filter is narrowed to units on the same plot.
        // An id of -1L turns into null, so that area filter is left unset.
        val preselection = if (getPropertyType() == PropertyType.UNIT)
            emptyList()
        else listOf(
            FilterPreSelection(FilterConstants.Key.PLOT_NUMBER, property.plotNumber, false),
            FilterPreSelection(FilterConstants.Key.PROPERTY_TYPE, PropertyType.UNIT, false),
            FilterPreSelection(
                FilterConstants.Key.MUNICIPALITY,
                takeIf { property.municipalityID != -1L }?.let { property.municipalityID },
                false
            ),
            FilterPreSelection(
                FilterConstants.Key.DISTRICT,
                takeIf { property.districtID != -1L }?.let { property.districtID },
                false
            ),
            FilterPreSelection(
                FilterConstants.Key.COMMUNITY,
                takeIf { property.commUnityID != -1L }?.let { property.commUnityID },
                false
            ),
        )

        // Unit search always opens on the TAWTHEEQ system, whatever the selected properties'
        // system.
        return CreateApplicationEvent.OpenAddUnitsData(
            objRegId = objRegId,
            objRegNo = objRegNo,
            selectedUnits = selectedUnits,
            defaultSystem = PropertySystemType.TAWTHEEQ,
            applicationType = leasingApplicationType,
            preSelection = preselection,
            applicationId = leaseRepo.getApplicationId(),
        )
    }


    /**
     * Throws if plotOnawaniAddressMap has not been assigned yet. Gives null when there is no
     * property or the first property's id has no entry.
     */
    private fun getOnwaniAddresses() = plotOnawaniAddressMap[getPropertyDetails()?.propertyID]


    /**
     * Null when there are no application details or no primary lessor.
     */
    private fun getPrimaryLessorId() = applicationDetails?.primaryLessor?.ownerId
    internal fun getOwners() = applicationDetails?.owners.orEmpty()
    /**
     * Only the first property is used here. This gives null when the list is empty.
     */
    private fun getPropertyDetails() = propertiesDetails.firstOrNull()

    private fun getPremisesFromFieldsInput(userInput: Map<String, Any>): ArrayList<LeaseRegistrationRequestPlotPremise> {
        return getViewedSelectedPropertyList().map {
            // Each viewed property yields one premise, with inputs looked up by keys built from
            // its id. A missing entry leaves that value null.
            val propertyNoValue = getSingle(generatePlotPremiseNumberFieldKey(it.id), userInput) as String?
            val onwaniAddressId = getSingle(generatePlotPremiseAddressFieldKey(it.id), userInput) as String?

            LeaseRegistrationRequestPlotPremise(
                plotId = it.id,
                propertyNo = propertyNoValue,
                premiseOnwaniAddressID = onwaniAddressId
            )
        } as ArrayList<LeaseRegistrationRequestPlotPremise>
    }

    // Only a known classification without "VILLA" counts as a unit
    private fun getPropertyType() = if (applicationDetails?.selectedPlotIds?.firstOrNull()?.buildingClassificationEn?.contains("VILLA", true) == false)
        /**
         * The VILLA match ignores case. A missing request, no selected plots or a null
         * classification all give VILLA.
         */
        PropertyType.UNIT
    else PropertyType.VILLA

    // endregion

    // region review fields

    fun getRentInfoReviewFields(userInput: Map<String, Any>): List<TextField> {
        val panel = LeaseRegistration.Panel.RENT_DETAILS
        val label = panel.key

        // The end date is read once because both the end date and actual end date fields use it. A
        // missing or non-numeric grace period counts as 0, which hides the actual end date and its
        // hint.
        val endDate = get(LeaseRegistration.Field.CONTRACT_END_DATE.key, userInput) as Date?
        val gracePeriodInt = (get(LeaseRegistration.Field.GRACE_PERIOD.key, userInput) as String?)?.toIntOrNull() ?: 0

        // Actual end date is the end date plus the grace days in milliseconds. For example, 3 days
        // adds 3 × 86,400,000 = 259,200,000 ms. The 24L makes the product a Long, so large grace
        // periods do not overflow Int. The hint still shows when the grace period is positive but
        // no end date is set.
        return listOf(
            TextField(
                key = LeaseRegistration.Field.CONTRACT_TYPE.key,
                label = resourcesLoader.getStringOrDefault(R.string.contract_type),
                data = (get(LeaseRegistration.Field.CONTRACT_TYPE.key, userInput) as String?).let { resourcesLoader.getStringOrDefault(it, it) },
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.TOTAL_AMOUNT.key,
                label = resourcesLoader.getStringOrDefault(R.string.total_amount_for_whole_rent_duration),
                data = (get(LeaseRegistration.Field.TOTAL_AMOUNT.key, userInput) as String?)?.toDoubleOrNull()?.formatCurrency()
                    ?.let { resourcesLoader.appendCurrencyAtStart(it) },
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.ANNUAL_RENT_AMOUNT.key,
                label = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount),
                data = (get(LeaseRegistration.Field.ANNUAL_RENT_AMOUNT.key, userInput) as String?)?.toDoubleOrNull()?.formatCurrency()
                    ?.let { resourcesLoader.appendCurrencyAtStart(it) },
                panel = label,
            ),

            TextField(
                key = "",
                label = resourcesLoader.getStringOrDefault(R.string.contract_number),
                data = takeIf {
                    // The contract number is shown only for amendments and renewals. For other
                    // types its data is null.
                    listOf(
                        LeaseAmendment,
                        LeaseRenewal
                    ).contains(leasingApplicationType)
                }?.let { applicationDetails?.contractNo },
                panel = label,
                0,
            ),
            TextField(
                key = LeaseRegistration.Field.CONTRACT_START_DATE.key,
                label = resourcesLoader.getStringOrDefault(R.string.contract_start_date),
                data = (get(LeaseRegistration.Field.CONTRACT_START_DATE.key, userInput) as Date?)?.let { getDateFormatted(it) },
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.CONTRACT_END_DATE.key,
                label = resourcesLoader.getStringOrDefault(R.string.contract_end_date),
                data = endDate?.let { getDateFormatted(it) },
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.ACTUAL_END_DATE.key,
                label = resourcesLoader.getStringOrDefault(R.string.actual_end_date),
                data = if (gracePeriodInt > 0 && endDate != null)
                    getDateFormatted(Date(endDate.time + (gracePeriodInt * 24L * 60L * 60L * 1000L)))
                else
                    null,
                hint = if (gracePeriodInt > 0)
                    resourcesLoader.getString(R.string.contract_end_date_hint, resourcesLoader.getQuantityString(R.plurals.days, gracePeriodInt, gracePeriodInt.toString()).orEmpty())
                else null,
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.CONTRACT_LENGTH.key,
                label = resourcesLoader.getStringOrDefault(R.string.contract_length),
                data = get(LeaseRegistration.Field.CONTRACT_LENGTH.key, userInput) as String?,
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.PAYMENT_METHOD.key,
                label = resourcesLoader.getStringOrDefault(R.string.payment_method),
                data = (get(LeaseRegistration.Field.PAYMENT_METHOD.key, userInput) as String?).let { resourcesLoader.getStringOrDefault(it, it) },
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.DEPOSIT.key,
                label = resourcesLoader.getStringOrDefault(R.string.deposit),
                data = (get(LeaseRegistration.Field.DEPOSIT.key, userInput) as String?)?.toDoubleOrNull()?.formatCurrency()
                    ?.let { resourcesLoader.appendCurrencyAtStart(it) },
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.NUMBER_OF_INSTALLMENTS.key,
                label = resourcesLoader.getStringOrDefault(R.string.number_of_installments),
                data = (get(LeaseRegistration.Field.NUMBER_OF_INSTALLMENTS.key, userInput) as String?).let { resourcesLoader.getStringOrDefault(it, it) },
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.ADEWA_TYPE.key,
                label = resourcesLoader.getStringOrDefault(R.string.adwea_bill_paid_by),
                data = (get(LeaseRegistration.Field.ADEWA_TYPE.key, userInput) as String?).let { resourcesLoader.getStringOrDefault(it, it) },
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.IS_PETS_ALLOWED.key,
                label = resourcesLoader.getStringOrDefault(R.string.pets_allowed),
                data = resourcesLoader.getStringOrDefault(if (get(LeaseRegistration.Field.IS_PETS_ALLOWED.key, userInput) == true) R.string.True else R.string.False),
                panel = label,
            ),
            TextField(
                key = LeaseRegistration.Field.IS_MULTI_LICENSE_ALLOWED.key,
                label = resourcesLoader.getStringOrDefault(R.string.multiple_license_allowed),
                data = resourcesLoader.getStringOrDefault(if (get(LeaseRegistration.Field.IS_MULTI_LICENSE_ALLOWED.key, userInput) == true) R.string.True else R.string.False),
                panel = label,
            ),
        )
    }

    // endregion
}
