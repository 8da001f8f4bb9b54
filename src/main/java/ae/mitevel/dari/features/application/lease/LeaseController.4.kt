package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestProperty
import ae.mitevel.dari.core.remote.response.PaymentMethod
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ADEWABillPaidBy
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Field
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.NumberOfInstallments
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Panel
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import java.util.Calendar
import java.util.Date

/**
 * Builds the lease detail panels and their fields from applicationDetails. The lateinit members
 * must be assigned before any field list is built, or reading them throws
 * UninitializedPropertyAccessException.
 */
class LeaseController : ApplicationController {

    lateinit var leaseRepo: LeasingRepo
    lateinit var resourcesLoader: ResourcesLoader

    private lateinit var leasingApplicationType: ApplicationType
    private var contractType: ContractType? = null

    /**
     * Keyed by property id. It is read with each viewed property's id converted to Long through
     * its string form.
     */
    lateinit var plotOnawaniAddressMapSelection: LinkedHashMap<Long, OnwaniAddress>
    var applicationDetails: LeaseRegistrationRequest? = null

    private fun getLeaseDetailsFields(): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Only the rent details panel starts expanded.
        val panels = listOf(
            ApplicationFieldGroup(
                key = Panel.RENT_DETAILS.key,
                name = resourcesLoader.getStringOrDefault(R.string.rent_details),
                isOpened = true
            ),
            ApplicationFieldGroup(
                key = Panel.AMENITIES.key,
                name = resourcesLoader.getStringOrDefault(R.string.amenities),
                isOpened = false
            ),
            ApplicationFieldGroup(
                key = Panel.ADEWA_TYPE.key,
                name = resourcesLoader.getStringOrDefault(R.string.adwea_bill_paid_by),
                isOpened = false
            )
        )


        val rentDetails = mutableMapOf<String, List<ApplicationField>>()
        rentDetails[Panel.RENT_DETAILS.key] = applicationDetails?.rentDetails?.let { details ->
            val isMultiOwnedProperties = applicationDetails?.showMultipleLicenseOption ?: false
            // Converts grace days to milliseconds; 24L makes the product Long, so 30 days gives
            // 2,592,000,000, which would overflow an Int. A null or non-numeric value counts as 0,
            // e.g. "10" gives 864,000,000.
            val gracePeriod = (details.gracePeriod?.toIntOrNull() ?: 0)
                .times(24L)
                .times(60)
                .times(60)
                .times(1000)
            // Missing dates become 0L, so two missing end dates compare equal in the renewal
            // checks below.
            val contractEndDate = details.contractEndDate?.time ?: 0L
            val actualContractEndDate = details.actualContractEndDate?.time ?: 0L

            var minContractStartDate: Date? = null
            if (leasingApplicationType == LeaseRenewal) {
                // For renewals the earliest start is one day after the actual end. With no actual
                // end date this is one day after the epoch.
                minContractStartDate = Date(actualContractEndDate + 24L * 60L * 60L * 1000L)
            }

            // A renewal whose recorded end equals its actual end starts the day after that end
            // plus the grace period. For example, an end of 31 Jan with 10 grace days proposes 11
            // Feb. In every other case the stored start date is kept.
            val contractStartDate =
                if (leasingApplicationType is LeaseRenewal && contractEndDate == actualContractEndDate) {
                    Date(contractEndDate + gracePeriod + (24L * 60L * 60L * 1000L)) // next day
                } else {
                    details.contractStartDate

                }


            // Outside renewals the earliest start defaults to the moment the fields are built.
            var contractStartDateMinDate = Calendar.getInstance()
                .time

            val fields = listOf(
                CurrencyEditField(
                    key = Field.TOTAL_AMOUNT.key,
                    name = resourcesLoader.getStringOrDefault(R.string.total_rent_amount),
                    hint = resourcesLoader.getStringOrDefault(R.string.currency_field_hint),
                    value = details.totalAmount?.toDoubleOrNull()?.formatCurrency(),
                    isRequired = true,
                    group = Panel.RENT_DETAILS.key,
                    currency = resourcesLoader.getStringOrDefault(R.string.currency)
                ),
                DateSelectionField(
                    key = Field.CONTRACT_START_DATE.key,
                    name = resourcesLoader.getStringOrDefault(R.string.contract_start_date),
                    isRequired = true,
                    group = Panel.RENT_DETAILS.key,
                    minDate = Calendar.getInstance().apply {

                        time = minContractStartDate ?: contractStartDateMinDate
                        // Moving the minimum back 5000 days (about 13.7 years) lets registrations,
                        // and amendments flagged as under seven days, start in the past.
                        if (leasingApplicationType == LeaseRegistration || ((leasingApplicationType == LeaseAmendment) && lessThanSevenDays)) {
                            add(
                                Calendar.DAY_OF_YEAR,
                                -5000
                            ) // Effectively lifts the lower bound of the start date
                        }
                    }.time,
                    value = contractStartDate,
                ),
                DateSelectionField(
                    key = Field.CONTRACT_END_DATE.key,
                    name = resourcesLoader.getStringOrDefault(R.string.contract_end_date),
                    isRequired = true,
                    group = Panel.RENT_DETAILS.key,
                    description = resourcesLoader.getStringOrDefault(
                        if (leasingApplicationType == LeaseRenewal && contractType == ContractType.COMMERCIAL) {
                            R.string.minimum_duration_lease_renewal
                        } else {
                            R.string.contract_end_date_desc
                        }
                    ),
                    minDate = Calendar.getInstance().apply {
                        // The end date's minimum follows the proposed start, then the renewal
                        // minimum. If both are null, it keeps the current time of the new
                        // Calendar.
                        time = contractStartDate ?: minContractStartDate ?: time
                        setMinContractEndDate(this)

                    }.time,
                    value = if (leasingApplicationType is LeaseRenewal && contractEndDate == actualContractEndDate) {
                        null
                    } else {
                        details.contractEndDate
                    },
                ),
                EditTextField(
                    key = Field.CONTRACT_LENGTH.key,
                    name = resourcesLoader.getStringOrDefault(R.string.contract_length),
                    hint = null,
                    inputType = InputFieldInputType.TEXT,
                    group = Panel.RENT_DETAILS.key,

                    ),
                CurrencyEditField(
                    key = Field.ANNUAL_RENT_AMOUNT.key,
                    name = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount_based_on_your_input),
                    group = Panel.RENT_DETAILS.key,
                    isRequired = false,
                    value = null,
                    hint = null,
                    inputType = InputFieldInputType.TEXT,
                    description = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount_based_on_your_input_desc),
                    enabled = false,
                    currency = resourcesLoader.getStringOrDefault(R.string.currency)
                ),
                DropdownField(
                    key = Field.PAYMENT_METHOD.key,
                    name = resourcesLoader.getStringOrDefault(R.string.payment_method),
                    hint = resourcesLoader.getStringOrDefault(R.string.select_method),
                    options = listOf(
                        Option(
                            code = PaymentMethod.CHEQUE.key,
                            value = resourcesLoader.getStringOrDefault(R.string.CHEQUE)
                        ),
                        Option(
                            code = PaymentMethod.CASH.key,
                            value = resourcesLoader.getStringOrDefault(R.string.CASH)
                        ),
                        Option(
                            code = PaymentMethod.BANK.key,
                            value = resourcesLoader.getStringOrDefault(R.string.BANK)
                        ),
                        Option(
                            code = PaymentMethod.OTHER.key,
                            value = resourcesLoader.getStringOrDefault(R.string.OTHER)
                        ),
                    ),
                    group = Panel.RENT_DETAILS.key,
                    isRequired = true,
                    selectedIndex = details.paymentMethod
                ),
                CurrencyEditField(
                    key = Field.DEPOSIT.key,
                    name = resourcesLoader.getStringOrDefault(R.string.deposit),
                    isRequired = false,
                    hint = resourcesLoader.getStringOrDefault(R.string.currency_field_hint),
                    group = Panel.RENT_DETAILS.key,
                    value = details.deposit?.toDoubleOrNull()?.formatCurrency(),
                    currency = resourcesLoader.getStringOrDefault(R.string.currency)
                ),
                DropdownField(
                    key = Field.NUMBER_OF_INSTALLMENTS.key,
                    name = resourcesLoader.getStringOrDefault(R.string.number_of_installments),
                    hint = resourcesLoader.getStringOrDefault(R.string.select_installment),
                    options = NumberOfInstallments.values().map {
                        // Option codes are the enum names, which also serve as the resource lookup
                        // and the fallback label.
                        Option(
                            code = it.name,
                            value = resourcesLoader.getStringOrDefault(
                                it.name,
                                it.name
                            )
                        )
                    },
                    group = Panel.RENT_DETAILS.key,
                    isRequired = true,
                    selectedIndex = details.noOfInstallments
                ),
                EditTextField(
                    key = Field.GRACE_PERIOD.key,
                    name = resourcesLoader.getStringOrDefault(R.string.rent_free_grace_period_days),
                    hint = resourcesLoader.getStringOrDefault(R.string.rent_free_grace_period_days_hint),
                    errorMessage = resourcesLoader.getStringOrDefault(R.string.rent_free_grace_period_error),
                    inputType = InputFieldInputType.NUMBER,
                    group = Panel.RENT_DETAILS.key,
                    value = details.gracePeriod,
                    description = resourcesLoader.getStringOrDefault(R.string.rent_free_grace_period_desc)
                )
            ).toMutableList()

            // The multiple-licence toggle is appended last and only when showMultipleLicenseOption
            // is true. A missing flag counts as false.
            if (isMultiOwnedProperties) {
                fields.add(
                    BooleanField(
                        key = Field.IS_MULTI_LICENSE_ALLOWED.key,
                        name = resourcesLoader.getStringOrDefault(R.string.multiple_license_allowed),
                        group = Panel.RENT_DETAILS.key,
                        description = resourcesLoader.getStringOrDefault(R.string.multiple_license_allowed_hint),
                        isSelected = applicationDetails?.rentDetails?.isMultiLicenseAllowed
                            ?: false
                    ))
            }
            // Runs once for each key over a copy of the list, with fresh map and list arguments
            // that are then dropped. Only changes made to the field objects themselves can reach
            // the returned list.
            updateRelatedContactLengthFields(
                Field.CONTRACT_START_DATE.key,
                fields.toList(),
                mutableMapOf(),
                mutableListOf()
            )
            updateRelatedContactLengthFields(
                Field.TOTAL_AMOUNT.key,
                fields.toList(),
                mutableMapOf(),
                mutableListOf()
            )
            return@let fields.toList()
        } ?: listOf()
        rentDetails[Panel.AMENITIES.key] = listOf(
            BooleanField(
                key = Field.IS_PETS_ALLOWED.key,
                name = resourcesLoader.getStringOrDefault(R.string.pets_allowed),
                group = Panel.AMENITIES.key,
                isSelected = applicationDetails?.rentDetails?.isPetAllowed ?: false
            )
        )
        // A shared premise number disables the tenant option and forces the lessor, whatever
        // choice was saved.
        rentDetails[Panel.ADEWA_TYPE.key] = listOf(
            RadioGroupField(
                key = Field.ADEWA_TYPE.key,
                group = Panel.ADEWA_TYPE.key,
                options = listOf(
                    Option(
                        code = ADEWABillPaidBy.TENANT.key,
                        value = resourcesLoader.getStringOrDefault(R.string.TENANT),
                        enabled = !leaseRepo.isSharedPremiseNumber()
                    ),
                    Option(
                        code = ADEWABillPaidBy.LESSOR.key,
                        value = resourcesLoader.getStringOrDefault(R.string.LESSOR)
                    )
                ),
                selectedOption = if (leaseRepo.isSharedPremiseNumber()) {
                    ADEWABillPaidBy.LESSOR.key
                } else {
                    applicationDetails?.rentDetails?.adwaType
                },
                isRequired = true
            )
        )
        return panels to rentDetails
    }

    private val leasedProperty: LeaseRegistrationRequestProperty?
        get() = applicationDetails?.property

    /**
     * A missing flag is treated as false, which keeps the start-date lower bound in place for
     * amendments.
     */
    private val lessThanSevenDays: Boolean
        get() = applicationDetails?.lessThanSevenDays ?: false

    private val multipleOnwaniAddressValue: String
        get() {
            // Addresses come out in the order of the viewed properties, shown in Arabic or English
            // to match the UI language. If any property has no entry in the map, the whole value
            // is an empty string rather than a partial list.
            return getViewedSelectedPropertyList().map { property ->
                plotOnawaniAddressMapSelection[property.id.toString().toLong()]
            }.filterNotNull().let {
                if (it.size == getViewedSelectedPropertyList().size) it else null
            }?.joinToString(", ") { address ->
                address.ar.ifArabic(resourcesLoader.isAr()).then(address.en)
            }.orEmpty()
        }

}
