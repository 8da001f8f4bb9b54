package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.asLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Lease-specific application controller. Most field changes are handled here; multiple-option
 * selection is passed to the default controller built on the same repo and resources.
 */
class LeaseController(
    private val leaseRepo: LeasingRepo,
    val resourcesLoader: ResourcesLoader,
    private val leaseUnitSelectionType: LeaseUnitType
) : ApplicationController {
    private val delegate: DefaultApplicationController = DefaultApplicationController(leaseRepo, resourcesLoader)

    private var _userInput: Map<String, Any> = emptyMap()

    private val propertiesDetails: ArrayList<PropertyDetailsResponse> = arrayListOf()
    private val ownersPrimaryContactMap: HashMap<Long, MutableList<PrimaryContact>> = hashMapOf()


    override fun onFieldValueChanged(
        field: ApplicationField,
        displayedFields: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any>,
        applicationNature: String?,
    ): List<String> {
        val updatedFields = arrayListOf<String>()
        // Fields from all panels in one list, so each firstOrNull below takes the first match
        // across panels.
        val flattened = arrayListOf<ApplicationField>().apply { addAll(displayedFields.values.flatten()) }
        val isArabic = resourcesLoader.isAr()
        // Stored before any branch runs, so the lookups made while handling this change see the
        // current input.
        _userInput = usersInput
        when (field.key) {
            "selected_property" -> {
                (field as? AddUnitsField)?.apply {
                    setValues(getViewedSelectedPropertyList())
                }
                updatedFields.add("selected_property")
                // With multiple units, the primary lessor and Onwani address depend on the
                // selected properties, so they are refilled here.
                if (leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS) {
                    // The type check in the predicate makes the cast on the next line safe.
                    flattened.firstOrNull { it.key == LeaseRegistration.Field.PRIMARY_LESSOR.key && it is OwnersSelectorField }?.let { primaryLessorField ->
                        fillOwnersField(primaryLessorField as OwnersSelectorField, getPrimaryLessorId()?.toString())
                        updatedFields.add(LeaseRegistration.Field.PRIMARY_LESSOR.key)
                        updatedFields.add(LeaseRegistration.Panel.PRIMARY_LESSOR.key)
                        updatedFields.addAll(onPrimaryLessorChanged(flattened))
                    }
                    // The Onwani field may be a TextField or a DropdownField. Each of these
                    // lookups acts only on its own type through a safe cast.
                    flattened.firstOrNull { it.key == LeaseRegistration.Field.ONWANI_ADDRESS.key }?.let { onwaniAddressField ->
                        (onwaniAddressField as? TextField)?.setValue(value = getMultipleOnwaniAddressValue())
                    }
                    flattened.firstOrNull { it.key == LeaseRegistration.Field.ONWANI_ADDRESS.key }?.let { onwaniAddressField ->
                        (onwaniAddressField as? DropdownField)?.apply {
                            // If there are no Onwani addresses, a single "default_onwani" option
                            // is built from the property details, or with empty text.
                            val onwaniList =
                                getOnwaniAddresses()
                                    ?.map {
                                        Option(
                                            it.id,
                                            it.ar.ifArabic(isArabic).then(it.en)
                                        )
                                    }
                                    ?: listOf(
                                        Option(
                                            "default_onwani",
                                            getPropertyDetails()?.getOnwaniAddress(isArabic) ?: ""
                                        )
                                    )
                            setOptions(onwaniList)
                            // Set after the options so the leased property's Onwani id can match
                            // one of them.
                            setValue(getLeasedProperty()?.onwaniAddressId)
                        }
                    }

                    updatedFields.add(LeaseRegistration.Field.ONWANI_ADDRESS.key)
                }
            }
            // Start date, end date and total amount all feed the same related fields, so they
            // share one update.
            LeaseRegistration.Field.CONTRACT_START_DATE.key,
            LeaseRegistration.Field.CONTRACT_END_DATE.key,
            LeaseRegistration.Field.TOTAL_AMOUNT.key,
            -> {
                updateRelatedContactLengthFields(field.key, flattened, validationMap, updatedFields)
            }

            LeaseRegistration.Field.GRACE_PERIOD.key -> {
                field as EditTextField

                // Empty or non-numeric input counts as 0, which is in range. For example "120" is
                // outside 0..90 and is flagged, while "abc" is not.
                val gracePeriod = field.value?.toIntOrNull() ?: 0
                // The grace period must lie between 0 and 90 days
                val mandatory = !(0..90).contains(gracePeriod)
                field.apply {
                    setMandatory(mandatory)
                    setInputError(mandatory)
                }
                updatedFields.add(LeaseRegistration.Field.GRACE_PERIOD.key)
            }

            LeaseRegistration.Field.CONTRACT_TYPE.key -> {
                val selectedOption = (field as DropdownField).value
                val contractType = LeaseRegistration.ContractType.getType(selectedOption)
                flattened.firstOrNull { it.key == LeaseRegistration.Field.TENANT_TYPE.key && it is RadioGroupField }?.let { tenantTypeField ->
                    tenantTypeField as RadioGroupField
                    when (contractType) {
                        // Diplomat, government and public-benefit contracts each lock the tenant
                        // type to one option and select it.
                        LeaseRegistration.ContractType.DIPLOMAT -> {
                            tenantTypeField.options.forEach {
                                it.isEnabled = it.key == LeaseRegistration.TenantType.DIPLOMAT.key
                            }
                            tenantTypeField.setValue(LeaseRegistration.TenantType.DIPLOMAT.key)
                        }

                        LeaseRegistration.ContractType.GOVERNMENT -> {
                            tenantTypeField.options.forEach {
                                it.isEnabled = it.key == LeaseRegistration.TenantType.GOVERNMENT.key
                            }
                            tenantTypeField.setValue(LeaseRegistration.TenantType.GOVERNMENT.key)
                        }

                        LeaseRegistration.ContractType.PUBLIC_BENEFIT_ASSOCIATION -> {
                            tenantTypeField.options.forEach {
                                it.isEnabled = it.key == LeaseRegistration.TenantType.COMPANY.key
                            }
                            tenantTypeField.setValue(LeaseRegistration.TenantType.COMPANY.key)
                        }

                        else -> {
                            tenantTypeField.options.forEach {
                                // Every tenant type except diplomat stays enabled. Diplomat is
                                // enabled only when the contract is not industrial and not low
                                // income.
                                it.isEnabled = it.key != LeaseRegistration.TenantType.DIPLOMAT.key ||
                                        (contractType !== LeaseRegistration.ContractType.INDUSTRIAL && !isLowIncome())
                            }

                            val selectedTenantType = LeaseRegistration.TenantType.getType(tenantTypeField.value)

                            // If the current tenant type was just disabled, the first enabled
                            // option is chosen instead. The first call throws if the current
                            // value's key is not among the options.
                            if (!tenantTypeField.options.first { it.key == selectedTenantType.key }.isEnabled) {
                                tenantTypeField.setValue(tenantTypeField.options.first { it.isEnabled }.key)
                            }
                        }
                    }
                    updatedFields.add(LeaseRegistration.Field.TENANT_TYPE.key)
                }
            }

            LeaseRegistration.Field.ADD_PRIMARY_CONTACT.key -> {
                (field as AddPrimaryContactField).value?.let { primaryContact ->
                    val primaryLessorId =
                        (
                            flattened.firstOrNull { it.key == LeaseRegistration.Field.PRIMARY_LESSOR.key && it is OwnersSelectorField } as? OwnersSelectorField
                        )?.value?.toLongOrNull() ?: -1L
                    // The contact is stored only when the lessor already has a list in the map,
                    // and only if that list does not hold it yet.
                    ownersPrimaryContactMap[primaryLessorId]?.let {
                        if (!it.contains(primaryContact)) it.add(
                            primaryContact,
                        )
                    }
                    updatedFields.add(LeaseRegistration.Field.PRIMARY_CONTACT.key)
                }
            }

            LeaseRegistration.Field.PRIMARY_LESSOR.key, LeaseRegistration.Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key,
            -> {
                updatedFields.addAll(onPrimaryLessorChanged(flattened))
            }
        }

        return updatedFields
    }

    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        displayedFields: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any>,
    ): Map<String, List<ApplicationField>> {
        return when {
            // Only a change of diplomat type rebuilds the fields, using the second part of the
            // tenant details result; any other change keeps the displayed fields.
            field.key == LeaseRegistration.Field.DIPLOMAT_TYPE.key -> {
                getTenantDetailsFields(usersInput).second
            }

            else -> displayedFields
        }
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        when {
            field is AddUnitsField -> {
                _userInput = userInput
                mediator.value =
                    CreateApplicationEvent.ShowAllSelectedProperties(
                        field.canAddRemove,
                        leaseRepo.getApplicationId(),
                        getViewedSelectedPropertyList(),
                    )
            }
        }
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) = delegate.onMultipleOptionSelected(field, userInput, mediator, state)

    override fun onRemoveFromInputField(
        field: ApplicationField,
        index: Int,
        userInput: Map<String, Any>,
        event: MutableLiveData<CreateApplicationEvent>,
    ) {
        if (field is AppendixField) {
            (userInput[field.key] as? MutableList<Any>)?.let {
                // The entry is wrapped in place with false rather than deleted, so the indices of
                // the other entries do not shift.
                it[index] = Pair(it[index], false)
            }
        }
    }

    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        id: Any?,
        hint: String?,
        userInput: Map<String, Any>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        isReduced: Boolean,
        callback: () -> Unit,
    ) {
        when (field.key) {
            "selected_property" -> (id as? Long)?.let { propertyId ->
                if (propertiesDetails.size - 1 < 1) {
                    mediator.value = CreateApplicationEvent.ShowCancelApplicationOrDiscard(
                        resourcesLoader.getStringOrDefault(R.string.do_you_want_to_cancel_application),
                        resourcesLoader.getStringOrDefault(R.string.last_unit_selected_application_cancellation),
                    )
                } else if (isReduced) {
                    // A reduced view asks for confirmation first; the message shows the unit
                    // registration number, or an empty string if the property is not in
                    // propertiesDetails.
                    mediator.value = CreateApplicationEvent.ShowRemoveConfirmation(
                        field,
                        id,
                        resourcesLoader.getStringOrDefault(R.string.remove_property),
                        resourcesLoader.getString(
                            R.string.are_you_sure_you_want_to_remove_property_android,
                            propertiesDetails.find { it.propertyID == propertyId }?.unitRegistrationNumber ?: "",
                        ),
                    )
                } else {
                    // The removal runs as a flow turned into LiveData and attached to the
                    // mediator; its result is handled by the observer, which also receives the
                    // source itself.
                    val removeUnits = flowOF {
                        leaseRepo.removeUnits(listOf(propertyId))
                    }.asLiveData()
                    mediator.addSource(
                        removeUnits,
                        RemoveUnitsObserver(
                            OnRemoveFromInputFieldByIdCallback(
                                _events = mediator,
                                removeUnits = removeUnits,
                                leaseController = this,
                                propertyId = propertyId,
                                field = field,
                                _viewState = state as SingleLiveData<CreateApplicationViewState>,
                                callback = callback,
                            ),
                        ),
                    )
                }
            }
        }
    }

}
