package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.utils.getAs
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.features.application.base.controller.ApplicationController

class LeaseController : ApplicationController {
    /**
     * Set only by the property details step and kept for later steps, so other steps report the
     * last chosen values, or null before that step runs.
     */
    private var tenantType: LeaseRegistration.TenantType? = null
    private var contractType: LeaseRegistration.ContractType? = null
    private val ownersPrimaryContactMap = HashMap<Long, List<PrimaryContact>>()
    private val propertiesDetails = ArrayList<PropertyDetailsResponse>()
    private val addedOccupants = LinkedHashMap<Any, Iterable<OccupantData>>()

    // Builds the step data from the submitted field values, the already added
    // occupants and the chosen primary contact.
    @Suppress("UNCHECKED_CAST")
    private fun getLeaseApplicationStepData(
        stepName: String,
        fieldValues: Map<String, List<Any>>
    ): LeaseApplicationStepData {
        // Linked map, so properties keep the order of propertiesDetails.
        val occupantDetailsMap = LinkedHashMap<Long, Any?>()
        val step = LeaseRegistration.Step.getStep(stepName)
        var primaryContactDetail: PrimaryContactResponse? = null

        when (step) {
            LeaseRegistration.Step.PROPERTY_DETAILS -> {
                tenantType = LeaseRegistration.TenantType.getType(
                    getSingle(LeaseRegistration.Field.TENANT_TYPE.key, fieldValues) as String?
                )
                contractType = LeaseRegistration.ContractType.getType(
                    getSingle(LeaseRegistration.Field.CONTRACT_TYPE.key, fieldValues) as String?
                )
                // A missing flag counts as not the same contact.
                val isSamePrimaryContact = getSingle(
                    LeaseRegistration.Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key,
                    fieldValues
                ) as Boolean? ?: false

                primaryContactDetail = if (isSamePrimaryContact) {
                    PrimaryContactResponse(isCurrentUser = true)
                } else {
                    val selectedNumber = getSingle(
                        LeaseRegistration.Field.PRIMARY_CONTACT.key,
                        fieldValues
                    ) as String?

                    val selectedEid = selectedNumber?.toLongOrNull()

                    // Searches the contacts of every owner together. A non-numeric or unmatched
                    // selection leaves the primary contact null.
                    ownersPrimaryContactMap.values.toList().flatten()
                        .find { it.id == selectedEid }?.let { selectedContact ->
                            PrimaryContactResponse(
                                eid = selectedContact.id,
                                type = selectedContact.type
                            )
                        }
                }

            }

            LeaseRegistration.Step.TENANT_DETAILS -> {
                // Maps each key of addedOccupants to the eids of the occupants already added under
                // it.
                val eidToPropertyIdMap: Map<Any, List<Any?>> =
                    this.addedOccupants.mapValues {
                        it.value.map { occupant -> occupant.eid }.toList()
                    }

                for (propertyId in propertiesDetails.map { it.propertyID }) {
                    val occupants: List<OccupantData>? =
                        getAs<OccupantData>(
                            generatePlotOccupantFieldKey(propertyId),
                            fieldValues
                        )
                    // Drops occupants already added for this property. For example, if the field
                    // holds eids 1 and 2 and eid 1 was added, only 2 remains.
                    val displayedOccupants =
                        occupants?.filter { occupant ->
                            eidToPropertyIdMap[propertyId].orEmpty().contains(occupant.eid).not()
                        } ?: emptyList()
                    occupantDetailsMap[propertyId] = displayedOccupants

                }
                // Properties left with no occupants are omitted, so an empty map means nothing new
                // to show.
                occupantDetailsMap.entries.removeAll { (it.value as List<*>).isEmpty() }
            }

            else -> {}
        }

        return LeaseApplicationStepData(
            step,
            tenantType,
            contractType,
            occupantDetailsMap,
            primaryContactDetail
        )
    }
}
