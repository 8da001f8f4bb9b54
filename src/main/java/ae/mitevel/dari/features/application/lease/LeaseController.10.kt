package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Field
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Panel
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Step
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.features.application.base.controller.ApplicationController

class LeaseController(
    val resourcesLoader: ResourcesLoader,
    private val leasingApplicationType: ApplicationType,
    private val leaseUnitSelectionType: LeaseUnitType,
) : ApplicationController {
    /**
     * Input passed to the most recent filterAndFillFields call; null until the first call.
     */
    private var _userInput: Map<String, Any?>? = null
    var applicationDetails: LeaseRegistrationRequest? = null
    /**
     * Set at the end of every filterAndFillFields call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stepGroups: List<ApplicationFieldGroup>
    val propertiesDetails = ArrayList<PropertyEntity>()

    /**
     * Builds the field groups and fields of the given step, then applies the
     * editing restrictions of lease renewals and amendments.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val step = Step.getStep(stepKey)
        // Refreshed on every call before any field is built, so it always reflects the input of
        // the step being built.
        _userInput = usersInput
        return when (step) {
            Step.PROPERTY_DETAILS -> {
                val unitDetailsGroup = Panel.UNIT_DETAILS
                val contractTypeGroup = Panel.CONTRACT_TYPE
                val tenantTypeGroup = Panel.TENANT_TYPE
                val primaryLessorGroup = Panel.PRIMARY_LESSOR
                val onwaniGroup = Panel.ONWANI_ADDRESS
                val primaryContactGroup = Panel.PRIMARY_CONTACT

                // User input wins over the leased property's stored contract type, with UNKNOWN as
                // the last fallback. This value only drives the diplomat tenant option below.
                var contractNumber = get<String>(Field.CONTRACT_TYPE.key, usersInput)
                    ?: getLeasedProperty()?.contractType ?: ContractType.UNKNOWN.key

                val groups = listOf(
                    ApplicationFieldGroup(
                        unitDetailsGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.lease_unit_details)
                    ),
                    ApplicationFieldGroup(
                        contractTypeGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.contract_type),
                        resourcesLoader.getStringOrDefault(R.string.according_to_the_actual_use_of_the_rental_unit),
                        true
                    ),
                    ApplicationFieldGroup(
                        tenantTypeGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.tenant_type),
                        null,
                        true
                    ),
                    ApplicationFieldGroup(
                        primaryLessorGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.who_is_the_primary_lessor),
                        null,
                        true
                    ),
                    ApplicationFieldGroup(
                        onwaniGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        null,
                        true
                    ),
                    ApplicationFieldGroup(
                        primaryContactGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.primary_contact_details),
                        null,
                        true
                    ),
                )
                val mapGroupKeyWithFields = mutableMapOf<String, List<ApplicationField>>()
                // The "" key holds fields shown without a panel header. The unit list appears only
                // once property details are loaded. It can be edited only in a lease registration.
                mapGroupKeyWithFields[""] = if (propertiesDetails.isNotEmpty()) {
                    listOf(
                        AddUnitsField(
                            name = "selected_property",
                            isHeader = true,
                            fields = getViewedSelectedPropertyList(),
                            enabled = leasingApplicationType == LeaseRegistration,
                            isMultiPleUnitsSelected = leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS,
                        )
                    )
                } else {
                    listOf()
                }
                // For low-income leases every contract type except residential is disabled and
                // residential is preselected, overriding the leased property's stored type.
                mapGroupKeyWithFields[contractTypeGroup.key] = listOf(
                    DropdownField(
                        key = Field.CONTRACT_TYPE.key,
                        groupKey = contractTypeGroup.key,
                        label = resourcesLoader.getStringOrDefault(R.string.contract_type),
                        placeHolder = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = listOf(
                            Option(
                                ContractType.INDUSTRIAL.key,
                                resourcesLoader.getStringOrDefault(R.string.INDUSTRIAL), enable = !isLowIncome()
                            ),
                            Option(
                                ContractType.COMMERCIAL.key,
                                resourcesLoader.getStringOrDefault(R.string.COMMERCIAL), enable = !isLowIncome(),
                            ),
                            Option(
                                ContractType.RESIDENTIAL.key,
                                resourcesLoader.getStringOrDefault(R.string.RESIDENTIAL)
                            ),
                            Option(
                                ContractType.DIPLOMAT.key,
                                resourcesLoader.getStringOrDefault(R.string.DiplomaticOffices), enable = !isLowIncome()
                            ),
                            Option(
                                ContractType.GOVERNMENT.key,
                                resourcesLoader.getStringOrDefault(R.string.Government), enable = !isLowIncome()
                            ),
                            Option(
                                ContractType.PUBLIC_BENEFIT_ASSOCIATION.key,
                                resourcesLoader.getStringOrDefault(R.string.PublicBenefitAssociation),
                                enable = !isLowIncome()
                            ),
                        ),
                        selectedItemKey = if (isLowIncome()) {
                            ContractType.RESIDENTIAL.key
                        } else {
                            getLeasedProperty()?.contractType
                        }
                    )
                )

                // For low-income leases only the company option stays enabled and it is
                // preselected. The diplomat option is also disabled whenever the contract type is
                // industrial.
                mapGroupKeyWithFields[tenantTypeGroup.key] = listOf(
                    RadioGroupField(
                        Field.TENANT_TYPE.key, "", listOf(
                            Option(
                                TenantType.INDIVIDUAL.key,
                                resourcesLoader.getStringOrDefault(R.string.Person), enable = !isLowIncome()
                            ),
                            Option(
                                TenantType.COMPANY.key,
                                resourcesLoader.getStringOrDefault(R.string.Company)
                            ),
                            Option(
                                key = TenantType.DIPLOMAT.key,
                                value = resourcesLoader.getStringOrDefault(R.string.Diplomat),
                                enable = contractNumber != ContractType.INDUSTRIAL.key && !isLowIncome()
                            ),
                            Option(
                                TenantType.GOVERNMENT.key,
                                resourcesLoader.getStringOrDefault(R.string.Government), enable = !isLowIncome()
                            ),
                        ), selectedItemKey = if (isLowIncome()) {
                            TenantType.COMPANY.key
                        } else {
                            getLeasedProperty()?.tenantType
                        }, groupKey = tenantTypeGroup.key
                    )
                )

                mapGroupKeyWithFields[primaryLessorGroup.key] = listOf(
                    OwnersSelectorField(
                        key = Field.PRIMARY_LESSOR.key,
                        groupKey = primaryLessorGroup.key,
                    ).also { field ->
                        fillOwnersField(
                            field, get<String>(Field.PRIMARY_LESSOR.key, usersInput)
                                ?: getPrimaryLessorId()?.toString()
                        )
                    })

                // A primary lessor input that is not numeric gives null here and falls back to the
                // stored lessor id. The lessor selector above still receives the raw string.
                val primaryLessorId = get<String>(Field.PRIMARY_LESSOR.key, usersInput)?.toLongOrNull()
                    ?: getPrimaryLessorId()
                // Without input or stored details, the lessor is treated as not being the primary
                // contact.
                val primaryLessorSameAsPrimaryContact =
                    get<Boolean>(Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key, usersInput)
                        ?: applicationDetails?.primaryContact?.lessorIsPrimaryContact ?: false
                val primaryContactId = get<String>(Field.PRIMARY_CONTACT.key, usersInput)
                    ?: applicationDetails?.primaryContact?.id?.toString()
                // The three primary contact fields start with fixed defaults and are adjusted
                // together by updatePrimaryContactFields before they are put in the map.
                val primaryLessorSameAsPrimaryContactField = BooleanField(
                    key = Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key,
                    label = resourcesLoader.getStringOrDefault(R.string.primary_lessor_same_as_primary_contact),
                    groupKey = primaryContactGroup.key,
                    initialValue = false,
                )
                val primaryContactField = OwnersSelectorField(
                    Field.PRIMARY_CONTACT.key,
                    groupKey = primaryContactGroup.key,
                    selectedItemKey = primaryContactId
                )
                val addPrimaryContactField = AddPrimaryContactField(
                    Field.ADD_PRIMARY_CONTACT.key,
                    groupKey = primaryContactGroup.key,
                    isEnabled = true
                )

                updatePrimaryContactFields(
                    primaryLessorSameAsPrimaryContactField,
                    primaryContactField,
                    addPrimaryContactField,
                    primaryLessorId = primaryLessorId,
                    primaryLessorSameAsPrimaryContact = primaryLessorSameAsPrimaryContact,
                    primaryContactId = primaryContactId,
                )

                mapGroupKeyWithFields[primaryContactGroup.key] = listOf(
                    primaryLessorSameAsPrimaryContactField,
                    primaryContactField,
                    addPrimaryContactField
                )

                // Premise fields exist only for a single unit. For other selection types the unit
                // details group is still listed but has no entry in the map.
                if (leaseUnitSelectionType == LeaseUnitType.SINGLE_UNIT) {
                    // When the leased property has no premise id, the one from the property
                    // details is used.
                    val premiseId = getLeasedProperty()?.premiseId ?: getPropertyDetails()?.premiseNumber
                    val premisesAddress = getLeasedProperty()?.premisesAddress
                    mapGroupKeyWithFields[unitDetailsGroup.key] = listOf(
                        FetchEditField(
                            key = Field.PREMISE_ID.key,
                            groupKey = unitDetailsGroup.key,
                            label = resourcesLoader.getStringOrDefault(R.string.premise_id),
                            inputType = InputFieldInputType.TEXT,
                            hint = resourcesLoader.getStringOrDefault(R.string.enter_premise_id_to_retrieve_the_property_address),
                            value = premiseId,
                            positiveText = resourcesLoader.getString(R.string.validate),
                            disabled = !premiseId.isNullOrBlank()
                                    && (get<String>(Field.PREMISE_ADDRESS.key, usersInput) ?: premisesAddress).isNullOrBlank(),

                            ),
                        TextField(
                            key = Field.PREMISE_ADDRESS.key, groupKey = unitDetailsGroup.key,
                            label = resourcesLoader.getStringOrDefault(R.string.premise_address),
                            value = premisesAddress
                        ).apply { isMandatory = false }
                    )

                }
                val ar = resourcesLoader.isAr
                // Free text is used for lease unit types other than single and multiple, and for
                // multiple units whose property type is not UNIT. A dropdown is used for a single
                // unit, or for multiple units of type UNIT.
                mapGroupKeyWithFields[onwaniGroup.key] = if (leaseUnitSelectionType != LeaseUnitType.SINGLE_UNIT && (leaseUnitSelectionType != LeaseUnitType.MULTIPLE_UNITS || getPropertyType() != PropertyType.UNIT)) listOf(
                    TextField(
                        key = Field.ONWANI_ADDRESS.key,
                        groupKey = onwaniGroup.key,
                        label = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        isEnabled = true,
                        value = getMultipleOnwaniAddressValue(),
                        viewStyle = ViewStyle(
                            drawableRes = R.drawable.bg_black_stroke_with_padding
                        ),
                    )
                )
                else listOf(
                    DropdownField(
                        key = Field.ONWANI_ADDRESS.key,
                        groupKey = onwaniGroup.key,
                        label = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        placeHolder = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = getOnwaniAddresses()?.map { onwaniAddress ->
                            Option(
                                onwaniAddress.id,
                                onwaniAddress.ar.ifArabic(ar).then(onwaniAddress.en),
                            )
                        } ?: listOf(
                            Option(
                                "default_onwani",
                                getPropertyDetails()?.getOnwaniAddress(ar).orEmpty()
                            )
                        ),
                        selectedItemKey = getLeasedProperty()?.onwaniAddressId,
                    )
                )

                Pair(groups, mapGroupKeyWithFields)
            }

            Step.TENANT_DETAILS -> {
                getTenantDetailsFields(usersInput)
            }

            Step.PREMISE_DETAILS -> {
                val premisesDetailsGroup = Panel.PREMISE_DETAILS

                // Without application details no existing premise is matched, so each unit starts
                // with empty premise number and address.
                val contractPremises = applicationDetails?.contractPremises ?: listOf()

                val fields = mutableMapOf<String, List<ApplicationField>>()

                val premisesDetails: ArrayList<ApplicationField> = arrayListOf()

                premisesDetails.add(
                    HeaderWithButtonField(
                        key = "FIELD_PREMISE_HEADER",
                        groupKey = premisesDetailsGroup.key,
                        value = resourcesLoader.getStringOrDefault(R.string.lease_unit_details),
                        positiveText = resourcesLoader.getStringOrDefault(R.string.fech_unit_details)
                    )
                )

                // Each selected unit gets five fields, and its premise number and address keys are
                // derived from unit.id so the units stay distinct. An existing premise is matched
                // to a unit by plotId equal to unit.id. The three fields with an empty key are
                // display only.
                val fieldsToAdd = getViewedSelectedPropertyList().flatMap { unit ->
                    val selectedPremise = contractPremises.firstOrNull { it.plotId == unit.id }
                    listOf<ApplicationField>(
                        HintField(
                            "",
                            premisesDetailsGroup.key,
                            hint = generatePlotPremiseHintFieldKey(unit.id),
                            withArrow = true
                        ),
                        TextField(
                            "",
                            groupKey = premisesDetailsGroup.key,
                            label = resourcesLoader.getStringOrDefault(R.string.unit_name_number),
                            isEnabled = false,
                            value = unit.unitNumber,
                            maxLines = 1
                        ),
                        TextField(
                            "",
                            groupKey = premisesDetailsGroup.key,
                            label = resourcesLoader.getStringOrDefault(R.string.unit_reg_number),
                            isEnabled = false,
                            value = unit.unitRegNum,
                            maxLines = 1
                        ),
                        FetchEditField(
                            key = generatePlotPremiseNumberFieldKey(unit.id),
                            groupKey = premisesDetailsGroup.key,
                            label = resourcesLoader.getStringOrDefault(R.string.premise_id),
                            inputType = InputFieldInputType.TEXT,
                            hint = resourcesLoader.getStringOrDefault(R.string.enter_premise_id_to_retrieve_the_property_address),
                            value = selectedPremise?.premiseNumber,
                            positiveText = resourcesLoader.getString(R.string.fetch),

                            ),
                        TextField(
                            generatePlotPremiseAddressFieldKey(unit.id),
                            groupKey = premisesDetailsGroup.key,
                            label = resourcesLoader.getStringOrDefault(R.string.property_address),
                            value = selectedPremise?.premiseAddress
                        ).apply { isMandatory = true },

                        )
                }

                premisesDetails.addAll(fieldsToAdd)

                fields[premisesDetailsGroup.key] = premisesDetails

                // This step has no group headers; all fields sit under the premise details key.
                Pair(listOf(), fields)
            }

            Step.RENT_DETAILS -> {
                getLeaseDetailsFields()
            }

            Step.APPENDIX_AND_DOCUMENTS -> {
                // This step and REVIEW are rebuilt from the fields the caller already holds,
                // flattened across all groups.
                getAppendixesAndDocumentsFields(ArrayList(fieldsGrouped.values.flatten()))
            }

            Step.REVIEW -> {
                getReviewFields(fieldsGrouped.values.flatten(), usersInput)
            }
        }.let { pair ->
            val fieldGroups = pair.first
            val fields = pair.second
            val fieldGroupedMap = mutableMapOf<String, List<ApplicationField>>()
            // Renewals and amendments get a leading hint under the "" key and restricted editing.
            // Renewal is matched with `is` and amendment with ==. Other application types pass the
            // step's fields through unchanged.
            if (leasingApplicationType is LeaseRenewal || leasingApplicationType == LeaseAmendment) {
                fieldGroupedMap[""] = listOf(
                    HintField(
                        resourcesLoader.getStringOrDefault(R.string.some_items_not_editable_due_to_Terms_conditions),
                        "",
                    )
                )
                // The list holds the same field objects as the map, so setting isEnabled on them
                // changes the fields that are returned.
                val itemsFields = ArrayList(fields.values.flatten())
                val notNeededFieldsKeys =
                    arrayOf(
                        Field.ONWANI_ADDRESS.key,
                        Field.PRIMARY_LESSOR.key,
                        Field.PRIMARY_CONTACT.key,
                        Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key,
                        Field.ADD_PRIMARY_CONTACT.key,
                        Field.IS_PETS_ALLOWED.key, Field.ADEWA_TYPE.key,
                        Field.PREMISE_ID.key
                    )

                val rentDetailsFields =
                    arrayOf(Field.ANNUAL_RENT_AMOUNT.key, Field.CONTRACT_LENGTH.key)
                when (step) {
                    // On this step, the listed keys keep whatever state they were built with.
                    // Every other field is enabled only if it belongs to the tenant type panel and
                    // the leased property has no tenant type yet.
                    Step.PROPERTY_DETAILS -> {
                        itemsFields.forEach { field ->
                            field.isEnabled = if (field.key in notNeededFieldsKeys) field.isEnabled
                            else (getLeasedProperty()?.tenantType == null) && field.groupKey == Panel.TENANT_TYPE.key
                        }
                    }

                    Step.PREMISE_DETAILS, Step.REVIEW -> {
                        itemsFields.forEach { field ->
                            field.isEnabled = true
                        }
                    }

                    // Annual rent amount and contract length are never editable here. Everything
                    // else is editable for a renewal. For an amendment, a field is editable only
                    // if it is one of the listed keys or getLessThanSevenDays() is true.
                    Step.RENT_DETAILS -> {
                        itemsFields.forEach { field ->
                            field.isEnabled = field.key !in rentDetailsFields
                                    && (leasingApplicationType is LeaseRenewal
                                    || field.key in notNeededFieldsKeys
                                    || leasingApplicationType is LeaseAmendment && getLessThanSevenDays())
                        }
                    }

                    // A renewal can edit all appendix and document fields; an amendment only when
                    // getLessThanSevenDays() is true.
                    Step.APPENDIX_AND_DOCUMENTS -> {
                        itemsFields.forEach { field ->
                            field.isEnabled = if (leasingApplicationType is LeaseRenewal) true
                            else getLessThanSevenDays()
                        }

                    }

                    // Once the second party is known (secondPartyMissing == false), occupant
                    // fields stay editable. Company and representative fields stay editable only
                    // when isIndividualAndCommercialOrIndustrial() holds. If the flag is null or
                    // true, enabled states are left unchanged.
                    Step.TENANT_DETAILS -> {
                        itemsFields.forEach { field ->
                            field.isEnabled =
                                if (applicationDetails?.secondPartyMissing == false) (
                                        field.groupKey in arrayOf(
                                    Panel.COMPANY_DETAILS.key,
                                    Panel.COMPANY_REPRESENTATIVE_DETAILS.key
                                ) && isIndividualAndCommercialOrIndustrial()) || field.groupKey == Panel.OCCUPANT_DETAILS.key
                                else field.isEnabled
                        }
                    }

                    else -> {}
                }
            }
            // putAll runs after the hint is added, so a "" entry from the step replaces the
            // renewal/amendment hint. PROPERTY_DETAILS always sets "" (possibly to an empty list),
            // so on that step the hint never survives.
            fieldGroupedMap.putAll(fields)
            // Records the step's group headers only; the renewal/amendment hint lives in the field
            // map and never adds a group.
            stepGroups = fieldGroups
            Pair(fieldGroups, fieldGroupedMap)
        }
    }
}
