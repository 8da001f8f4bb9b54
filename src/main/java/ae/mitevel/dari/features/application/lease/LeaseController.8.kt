package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Field
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR

class LeaseController(
    val resourcesLoader: ResourcesLoader,
    private val leasingApplicationType: ApplicationType
) : ApplicationController {
    var applicationDetails: LeaseRegistrationRequest? = null
    private var contractType: ContractType? = null
    private var tenantType: TenantType? = null
    val ownersPrimaryContactMap = HashMap<Long, List<PrimaryContact>>()

    /**
     * Null contract or tenant type gives false.
     */
    private fun isIndividualAndCommercialOrIndustrial(): Boolean {
        val extraConditions = (contractType in arrayOf(ContractType.INDUSTRIAL, ContractType.COMMERCIAL) &&
                tenantType == TenantType.INDIVIDUAL)
        return extraConditions
    }

    private fun isLowIncome(): Boolean {
        // Without application details the lease is not treated as low income.
        return applicationDetails?.isBudgetUnit ?: false
    }

    private fun onPrimaryLessorChanged(fields: ArrayList<ApplicationField>): ArrayList<String> {
        val updatedFields = arrayListOf<String>()
        val primaryLessor =
            fields.firstOrNull { it.key == Field.PRIMARY_LESSOR.key && it is OwnersSelectorField } as? OwnersSelectorField
        val lessorId = primaryLessor?.value?.toLongOrNull()
        val isSameAsPrimaryContact =
            fields.firstOrNull { it.key == Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key && it is BooleanField } as? BooleanField
        val isChecked = isSameAsPrimaryContact?.isChecked == true
        val primaryContactField =
            fields.firstOrNull { it.key == Field.PRIMARY_CONTACT.key && it is OwnersSelectorField } as? OwnersSelectorField
        // Without a numeric lessor id, -1 is looked up, which finds no options unless that key was
        // stored.
        val primaryContactOptions = ownersPrimaryContactMap[lessorId ?: -1L]
        // A selected contact in the lessor's list wins over the contact already on the
        // application.
        val primaryContact =
            (primaryContactOptions?.firstOrNull { it.isSelected }?.id?.toString())
                ?: applicationDetails?.primaryContact?.id?.toString()
        val addNewPrimaryContactField =
            fields.firstOrNull { it.key == Field.ADD_PRIMARY_CONTACT.key && it is AddPrimaryContactField } as? AddPrimaryContactField
        updatePrimaryContactFields(
            validateSamePrimaryContact = isSameAsPrimaryContact,
            primaryContact = primaryContactField,
            addPrimaryContact = addNewPrimaryContactField,
            lessorId = lessorId,
            isChecked = isChecked,
            primaryContactId = primaryContact
        )
        // All three keys are reported even when a field is missing from the form, so callers
        // refresh them every time.
        updatedFields.add(Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key)
        updatedFields.add(Field.PRIMARY_CONTACT.key)
        updatedFields.add(Field.ADD_PRIMARY_CONTACT.key)

        return updatedFields
    }

    private fun setMinContractEndDate(calendar: Calendar) {
        // A commercial lease renewal leaves the calendar untouched. Otherwise the date moves in
        // place to one day before a full term: starting 1 Jan, a low-income lease ends no earlier
        // than 31 Dec, any other no earlier than 31 Mar.
        if (!(leasingApplicationType == LeaseRenewal && contractType == ContractType.COMMERCIAL)) {
            if (isLowIncome()) {
                calendar.add(YEAR, 1)
                calendar.add(DAY_OF_YEAR, -1)
            } else {
                calendar.add(MONTH, 3)
                calendar.add(DAY_OF_YEAR, -1)
            }
        }
    }

    private fun updatePrimaryContactFields(
        validateSamePrimaryContact: BooleanField?,
        primaryContact: OwnersSelectorField?,
        addPrimaryContact: AddPrimaryContactField?,
        lessorId: Long?,
        isChecked: Boolean,
        primaryContactId: String?,
    ) {
        val isAr = resourcesLoader.isAr
        // An owner not found in getOwners() counts as not a company.
        val isCompany =
            lessorId?.let { id -> getOwners().find { id == it.ownerId }?.isCompany } ?: false
        // A company lessor, or no lessor at all, disables the same-as-primary-contact box and
        // forces it unchecked.
        val editEnabled = !isCompany && lessorId != null
        val samePrimaryContactChecked = if (editEnabled) isChecked else false
        // A checked box means the lessor is the contact, so the selector is cleared, disabled and
        // optional, and adding a contact is disabled.
        val linkPrimaryContactAction = !samePrimaryContactChecked
        // Without a selected lessor, every distinct contact of all owners is offered
        val options = if (lessorId != null) {
            ownersPrimaryContactMap[lessorId] ?: emptyList()
        } else {
            ownersPrimaryContactMap.values.flatten().distinct().filterNotNull()
        }

        validateSamePrimaryContact?.apply {
            this.isChecked = samePrimaryContactChecked
            isEnabled = editEnabled
        }
        primaryContact?.apply {
            this.parties = options.map { primaryContact ->
                Party(
                    id = primaryContact.id.toString(),
                    name = then(ifArabic(primaryContact.nameAr, isAr), primaryContact.nameEn),
                    placeholder = resourcesLoader.getStringOrDefault(R.string.Name)
                )
            }
            this.value = if (linkPrimaryContactAction) primaryContactId else null
            // Extra info is keyed by the same id string as the parties, so each option can show
            // its email and phone.
            partiesExtraInfo = options.associate { primaryContact ->
                primaryContact.id.toString() to listOf(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.email),
                        value = primaryContact.email
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                        value = primaryContact.phone
                    )
                )
            }
            this.isEnabled = linkPrimaryContactAction
            isMandatory = linkPrimaryContactAction
        }

        addPrimaryContact?.apply {
            isEnabled = linkPrimaryContactAction
        }
    }

}
