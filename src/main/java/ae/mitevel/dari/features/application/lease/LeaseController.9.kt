package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Field
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.duration
import ae.mitevel.dari.core.utils.durationDays
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.map
import java.util.Calendar
import java.util.Date
import java.util.UUID

class LeaseController(
    internal val leaseRepo: LeasingRepo,
    private val companyRepo: CompanyRepo,
    internal val resourcesLoader: ResourcesLoader,
) : ApplicationController {
    /**
     * Recomputes the fields that depend on the contract dates and the total rent after the field
     * named by key changes. It changes the found fields in place and appends the key of each
     * changed field to fieldsToUpdate, which can receive the same key more than once. A field that
     * is missing or has another type is skipped.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun updateRelatedContactLengthFields(
        key: String,
        allFields: List<ApplicationField>,
        enableFields: MutableMap<String, Boolean>,
        fieldsToUpdate: MutableList<String>
    ) {
        val startDateField =
            allFields.find { it.key == Field.CONTRACT_START_DATE.key && it is DateSelectionField }
                ?.let { it as DateSelectionField }
        var startDate = startDateField?.selectedDate
        val endDateField =
            allFields.find { it.key == Field.CONTRACT_END_DATE.key && it is DateSelectionField }
                ?.let { it as DateSelectionField }
        var endDate = endDateField?.selectedDate
        val totalRentField =
            allFields.find { it.key == Field.TOTAL_AMOUNT.key && it is EditTextField }
                ?.let { it as EditTextField }
        val totalRent = totalRentField?.value?.toDoubleOrNull()
        val rentField =
            allFields.find { it.key == Field.ANNUAL_RENT_AMOUNT.key && it is EditTextField }
                ?.let { it as EditTextField }
        val contractLengthField =
            allFields.find { it.key == Field.CONTRACT_LENGTH.key && it is EditTextField }
                ?.let { it as EditTextField }
        val gracePeriodField =
            allFields.find { it.key == Field.GRACE_PERIOD.key && it is EditTextField }
                ?.let { it as EditTextField }
        // Picking an end date with no start date makes the start date default to today. Every
        // later step can then assume a start date whenever an end date is set.
        if (endDate != null && startDate == null) {
            startDate = Calendar.getInstance().time
            startDateField?.selectedDate = startDate
            fieldsToUpdate.add(Field.CONTRACT_START_DATE.key)
        }
        // Only a change of the start date moves the end date limit. The minimum end date is set
        // from the start date, and setMinContractEndDate may adjust it before it is stored.
        if ((key == Field.CONTRACT_START_DATE.key) && startDate != null) {
            if (endDateField != null) {
                val minDate = Calendar.getInstance()
                minDate.time = startDate
                setMinContractEndDate(minDate)
                endDateField.minDate = minDate.time
            }
            if (endDateField?.selectedDate != null) {
                // An end date earlier than the new minimum is moved up to the minimum. A null time
                // counts as 0 on either side.
                if ((endDateField.selectedDate?.time ?: 0L) < (endDateField.minDate?.time ?: 0L)) {
                    endDateField.selectedDate = endDateField.minDate
                    endDate = endDateField.selectedDate
                }
            }
            // The end date key is added even when nothing was clamped, because its minimum may
            // have changed.
            fieldsToUpdate.add(Field.CONTRACT_END_DATE.key)
        }
        if ((key == Field.CONTRACT_START_DATE.key || key == Field.CONTRACT_END_DATE.key) && startDate != null && endDate != null) {
            contractLengthField?.hidden = false
            // The end date is inclusive, so one day is added before measuring
            val duration = duration(startDate, Date(endDate.time + 86400000L))
            contractLengthField?.value = duration.run {
                arrayOf(
                    year.takeIf { it1 -> it1 > 0 }?.let { years ->
                        resourcesLoader.getQuantityString(
                            R.plurals.years, years, years.toString()
                        )
                    },
                    months.takeIf { month -> month > 0 }?.let { month ->
                        resourcesLoader.getQuantityString(
                            R.plurals.months, month, month.toString()
                        )
                    },
                    days.takeIf { day -> day > 0 }?.let { day ->
                        resourcesLoader.getQuantityString(
                            R.plurals.days, day, day.toString()
                        )
                    },
                ).filterNotNull()
                    .joinToString(transform = { it })
            }
            fieldsToUpdate.add(Field.CONTRACT_LENGTH.key)
            // A grace period is only offered for contracts of at least one full year. Hiding the
            // field also clears its value.
            if (duration.year < 1) {
                gracePeriodField?.hidden = true
                gracePeriodField?.value = null
            } else {
                gracePeriodField?.hidden = false
            }
            fieldsToUpdate.add(Field.GRACE_PERIOD.key)
        }
        if (endDate != null && startDate != null && totalRent != null) {
            // The end date is extended by one day, as for the contract length, so both use the
            // same inclusive span.
            val dateExt = Date(endDate.time + 86400000L)
            val duration = duration(startDate, dateExt)
            var amount: Double = totalRent
            val start = Calendar.getInstance().also {
                it.time = startDate
            }
            val end = Calendar.getInstance().also {
                it.time = dateExt
            }
            // When the extended end falls on the same day and month as the start, the contract is
            // a whole number of years and the total is simply divided. For example, 2 years with a
            // total of 100000 gives 50000 a year.
            if (duration.year > 0 && start[Calendar.DAY_OF_YEAR] == end[Calendar.DAY_OF_YEAR] && start[Calendar.MONTH] == end[Calendar.MONTH]) {
                amount /= duration.year.toDouble()
            } else if (duration.year != 1 || duration.months != 0 || duration.days != 0) {
                // Any other span is scaled to a 365-day year by day count. For example, 50000 over
                // 181 days gives about 100829. A span of exactly one year that fails the same-day
                // test leaves the total unchanged.
                amount = amount / durationDays(startDate, dateExt) * 365
            }
            rentField?.value = amount.formatCurrency()
            rentField?.hidden = false
            // For low-income leases the annual rent per bedroom may not exceed 75600. A missing or
            // zero bedroom count counts as 1. For example, 150000 over 2 bedrooms gives 75000,
            // which passes. Exceeding the limit flags the total amount field with an error and
            // sets its enable flag to false.
            if (isLowIncome()) {
                val propertyDetails = getPropertyDetails()
                val annualRent = amount
                val rooms = propertyDetails?.numOfBedroom?.takeIf { it > 0 } ?: 1
                val value = annualRent / rooms
                val isError = value > 75600.0
                totalRentField?.inputError = isError
                totalRentField?.errorMsg =
                    if (isError) resourcesLoader.getStringOrDefault(R.string.error_970141) else null
                enableFields[Field.TOTAL_AMOUNT.key] = !isError
                fieldsToUpdate.add(Field.TOTAL_AMOUNT.key)
            }
            fieldsToUpdate.add(Field.ANNUAL_RENT_AMOUNT.key)
        } else if (endDate != null && totalRent == null) {
            rentField?.hidden = true
            rentField?.value = null
            fieldsToUpdate.add(Field.ANNUAL_RENT_AMOUNT.key)
        }
    }

    override fun checkoutApplication(usersInput: Map<String, Any>): LiveData<Result<Any?>> {
        return leaseRepo.registrationCheckout()
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fetchFieldData(
        field: ApplicationField,
        allFields: List<ApplicationField>?,
        usersInput: Map<String, *>,
        applicationType: String?
    ): LiveData<*> {
        // Fields with fixed keys are matched first. Keys generated per selected property fall
        // through to the else branch.
        return when (field.key) {
            Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key -> {
                (field as EditTextField).value.orEmpty().let { eid ->
                    leaseRepo.fetchIndividualTenantInfo(eid)
                        .map { response ->
                            val userPhones: List<String>
                            val userEmails: List<String>
                            // A missing response body yields empty phone and email lists instead
                            // of an error.
                            if (response?.data != null) {
                                userPhones = response.data.userPhones.orEmpty()
                                userEmails = response.data.userEmails.orEmpty()
                            } else {
                                userPhones = listOf()
                                userEmails = listOf()
                            }
                            Result.success(
                                Data(
                                    name = response?.data?.userDetails?.name.orEmpty(),
                                    selectedPhone = userPhones.selectPhoneIfPossible(),
                                    selectedEmail = userEmails.selectEmailIfPossible(),
                                    phones = userPhones,
                                    emails = userEmails
                                )
                            )
                        }
                        .switchMapOnSuccess { data ->
                            val individualDataField = allFields?.find {
                                it.key == Field.INDIVIDUAL_TENANT_NAME_DATA.key && it is IndividualTenantNameField
                            } as? IndividualTenantNameField
                            if (individualDataField != null) {
                                val phoneField = allFields.find {
                                    it.key == Field.INDIVIDUAL_MOBILE_NUMBER.key &&
                                            it is DropDownField
                                } as? DropDownField
                                val emailField = allFields.find {
                                    it.key == Field.INDIVIDUAL_EMAIL.key && it is DropDownField
                                } as? DropDownField
                                individualDataField.name = data.name
                                phoneField?.value = data.selectedPhone
                                // Phones are sorted numerically. Entries that do not parse as
                                // numbers have a null sort key and come first. Each fetch gives
                                // every item a new random id.
                                phoneField?.spinnerItems = data.phones.sortedBy { it.toLongOrNull() }.map { DropDownModelBase(it, UUID.randomUUID().toString()) }
                                emailField?.spinnerItems = data.emails.map { DropDownModelBase(it, UUID.randomUUID().toString()) }
                                emailField?.value = data.selectedEmail
                            }
                            flowOF(Result.success(listOf()))
                        }
                }
            }
            Field.PREMISE_ID.key -> {
                (field as EditTextField).value.orEmpty().let { premiseId ->
                    leaseRepo.getPremiseInfo(premiseId, resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct))
                        .map { premise ->
                            Result.success(
                                premise.apply {
                                    // An empty apartment number is stored as null, so later checks
                                    // need to handle null only.
                                    if (data?.apartmentNumber.isNullOrEmpty()) {
                                        if (data != null) {
                                            (data as PropertyDetailsResponse).apartmentNumber = null
                                        }
                                    }
                                }
                            )
                        }
                }
                    .switchMapOnSuccess { property ->
                        val details = property?.data
                        val premiseIdField = allFields?.find {
                            it.key == Field.PREMISE_ID.key && it is EditTextField
                        } as? EditTextField
                        val premiseNumberField = allFields?.find {
                            it.key == Field.PREMISE_NUMBER.key && it is DropDownField
                        } as? DropDownField
                        val developerField = allFields?.find {
                            it.key == Field.DEVELOPER_DATA.key && it is DevelopersField
                        } as? DevelopersField
                        val completionDateField = allFields?.find {
                            it.key == Field.COMPLETION_DATE_DATA.key && it is CompletionDateField
                        } as? CompletionDateField
                        // Only an explicit false for isHidden rejects the premise and marks the
                        // premise id field with an error. A null value is accepted.
                        if (details?.isHidden == false) {
                            premiseIdField?.inputError = true
                            flowOF(Result.error((property?.error as ApiError?)?.copy()))
                        } else {
                            premiseNumberField?.let { numberField ->
                                numberField.spinnerItems = listOf(DropDownModelBase(value = details?.partitionNumber ?: "", id = premiseIdField?.id.orEmpty()))
                                // The list built just above always holds one item, so first()
                                // cannot fail here.
                                numberField.value = numberField.spinnerItems.first().value
                            }
                            completionDateField?.let { dateField ->
                                dateField.yearOfConstruction = details?.partitionCompletionDate.orEmpty()
                            }
                            developerField?.let { developersField ->
                                val developerError = details?.propertyDeveloperData.validateDeveloper()
                                developersField.developer = Developer(
                                    code = details?.propertyDeveloperData?.developerCode.orEmpty(),
                                    name = details?.propertyDeveloperData?.developerNameEn.orEmpty(),
                                    error = developerError
                                )
                                developersField.inputError = developerError != null
                                developersField.errorMsg = developerError
                            }
                            flowOF(Result.success(listOf()))
                        }
                    }
            }
            "FIELD_PREMISE_HEADER" -> {
                // Pairs each viewed property id with the premise id typed into its generated
                // field. Properties without such a field are skipped.
                val premises = getViewedSelectedPropertyList()
                    .map { it.id }
                    .mapNotNull { id ->
                        allFields.orEmpty()
                            .filterIsInstance<FetchEditField>()
                            .find { it.key == generatePlotPremiseNumberFieldKey(id) }
                            ?.let { premiseField -> id to premiseField }
                    }
                    .map { it.first to it.second.value.orEmpty() }
                val flow = flowOF {
                    leaseRepo.getPremisesInfo(premises)
                }
                // The error message on every queried premise field is cleared, whatever the lookup
                // result.
                flow.map { result ->
                    premises.forEach { (propertyId, _) ->
                        (allFields?.find { it.key == generatePlotPremiseNumberFieldKey(propertyId) } as? FetchEditField)
                            ?.errorMsg = null
                    }
                    result
                }.asLiveData()
            }
            else -> {
                val premiseList = getViewedSelectedPropertyList().map { property ->
                    generatePlotPremiseNumberFieldKey(property.id)
                }
                when {
                    field.key in premiseList -> {
                        (field as EditTextField).value.orEmpty().let { premiseId ->
                            // The property id is the last part of the field key
                            val premisePropertyId = field.key.split("§").lastOrNull()?.toLongOrNull() ?: -1L
                            val premiseAddressKey = generatePlotPremiseAddressFieldKey(premisePropertyId)
                            val premiseHintKey = generatePlotPremiseHintFieldKey(premisePropertyId)

                            leaseRepo.getPremiseInfo(premiseId, resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct))
                                .map { premise ->
                                    Result.success(
                                        premise.apply {
                                            if (data?.apartmentNumber.isNullOrEmpty()) {
                                                if (data != null) {
                                                    (data as PropertyDetailsResponse).apartmentNumber = null
                                                }
                                            }
                                        }
                                    )
                                }.map { property ->
                                    val details = property?.data
                                    val streetBuildingsField = allFields?.find {
                                        it.key == premiseAddressKey && it is EditTextField
                                    } as? EditTextField
                                    val buildingHintField = allFields?.find {
                                        it.key == premiseHintKey && it is FetchEditField
                                    } as? FetchEditField
                                    // A premise counts as found only when the response has data.
                                    // The address field and the hint field are shown in turn: the
                                    // address when found, the hint otherwise.
                                    val premiseFound = details != null
                                    field.inputError = !premiseFound
                                    field.errorMsg =
                                        if (premiseFound) null else resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct)
                                    streetBuildingsField?.hidden = !premiseFound
                                    buildingHintField?.hidden = premiseFound
                                    property
                                }
                        }
                    }
                    field.key == Field.TRADE_LICENSE_NUMBER.key -> {
                        (field as? EditTextField)?.value.orEmpty().let { licenseNumber ->
                            companyRepo.fetchCompanyDetailsByLicenseNumber(licenseNumber)
                                .toLiveData().map { response ->
                                    Result.success(
                                        Data(
                                            companyName = response?.data?.companyName?.nameInLatin.orEmpty(),
                                            reservedName = response?.data?.companyName?.tradeNameInLatin.orEmpty(),
                                            reservedNumber = response?.data?.companyName?.tradeLicenseNumber.orEmpty(),
                                        )
                                    )
                                }
                                .switchMapOnSuccess { data ->
                                    val companyNameField = allFields?.find {
                                        it.key == Field.COMPANY_NAME.key && it is DropDownField
                                    } as? DropDownField
                                    val reservedNameField = allFields?.find {
                                        it.key == Field.RESERVED_TRADE_NAME.key && it is DropDownField
                                    } as? DropDownField
                                    // The company name field gets a single spinner item, so the
                                    // looked-up name is the only choice.
                                    companyNameField?.apply {
                                        value = data.companyName
                                        spinnerItems = listOf(DropDownModelBase(data.companyName, id))
                                        hidden = false
                                    }
                                    reservedNameField?.apply {
                                        value = data.reservedNumber
                                        spinnerItems = listOf(DropDownModelBase(data.companyName, id))
                                        hidden = false
                                        inputError = data.validationError != null
                                        errorMsg = data.validationError
                                    }
                                    val tradeLicenseField: EditTextField = allFields?.find {
                                        it.key == Field.RESERVED_TRADE_LICENSE_NUMBER.key && it is EditTextField
                                    } as EditTextField
                                    tradeLicenseField.value = data.reservedNumber
                                    flowOF(Result.success(listOf()))
                                }
                        }
                    }
                    field.key == Field.RESERVED_TRADE_LICENSE_NUMBER.key -> {
                        (field as? EditTextField)?.value.orEmpty().let { licenseNumber ->
                            companyRepo.fetchCompanyReservedNameByLicenseNumber(licenseNumber, resourcesLoader.getStringOrDefault(R.string.invalid_trade_license_number))
                                .switchMapOnSuccess { data ->
                                    val reserveNameField = allFields?.find {
                                        // This lookup matches by key only, so a field of another
                                        // type under this key is skipped by the safe cast.
                                        it.key == Field.RESERVED_TRADE_NAME.key
                                    } as? DropDownField
                                    reserveNameField?.apply {
                                        value = data?.reservedName
                                        spinnerItems = listOf(DropDownModelBase(data?.reservedName, id))
                                    }
                                    flowOF(Result.success(listOf<Any?>()))
                                }
                        }
                    }
                    else -> MutableLiveData(Result.success(emptyList<Any>()))
                }
            }
        }
    }
}
