package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest

/**
 * Loads a saved lease registration request and the occupant relationship lookup into the
 * controller's editable state.
 */
internal class LeaseApplicationRequestMapper(
    private val controller: LeaseController
) : (Pair<LeaseRegistrationRequest, List<OccupantRelationship>>) -> Unit {
    override fun invoke(data: Pair<LeaseRegistrationRequest, List<OccupantRelationship>>) {
        val request = data.first
        val relationships = data.second

        // An explicit primary lessor wins. Otherwise the first listed owner is used, and with
        // neither the lessor becomes null.
        controller.lessor = request.primaryLessor?.let { lessor ->
            LeaseController.PrimaryLessorInfo(
                ownerName = lessor.name,
                ownerNameAr = lessor.nameAr,
                ownerPhone = lessor.mobileNumber,
                ownerId = lessor.eidOrUnified,
                tradeLicense = lessor.tradeLicenseNumber,
                ownerEmail = lessor.email
            )
        } ?: request.owners?.firstOrNull()?.let { owner ->
            LeaseController.PrimaryLessorInfo(
                ownerName = owner.name,
                ownerNameAr = owner.nameAr,
                ownerPhone = owner.mobileNumber,
                ownerId = owner.eidOrUnified,
                tradeLicense = owner.tradeLicenseNumber,
                ownerEmail = owner.email
            )
        }

        // putAll merges into occupants the controller already holds. Plots in this request replace
        // their entries, and other plots keep theirs.
        controller.addedOccupants.putAll(if (request.multipleUnit == true) {
            // Each selected plot gets the occupants whose propertyId matches it, or an empty set
            // if none match. Selected plots with a null plotId are dropped. An unknown
            // relationshipId gives a null relationship.
            request.selectedPlotIds?.mapNotNull { it.plotId }?.associateWith { plotId ->
                request.occupants?.filter { it.propertyId == plotId }?.map { occupant ->
                    OccupantData(
                        name = occupant.name,
                        nameAr = occupant.nameAr,
                        eid = occupant.eid,
                        occupantRelationshipEntity = relationships.find { it.id == occupant.relationshipId }
                    )
                }?.toMutableSet() ?: mutableSetOf<OccupantData>()
            } ?: emptyMap()
        } else {
            // All occupants go under the single property's plot, whatever their own propertyId.
            // Without a plot id nothing is added.
            request.property?.plotId?.let { plotId ->
                mapOf(plotId to (request.occupants?.map { occupant ->
                    OccupantData(
                        name = occupant.name,
                        nameAr = occupant.nameAr,
                        eid = occupant.eid,
                        occupantRelationshipEntity = relationships.find { it.id == occupant.relationshipId }
                    )
                }?.toMutableSet() ?: mutableSetOf<OccupantData>()))
            } ?: emptyMap()
        })


        // IDs of at least 14 characters are Emirates IDs, shorter ones are unified numbers
        controller.fetchedIndividualTenantInfo = request.individual?.let {
            // A null EID leaves both IDs null.
            IndividualTenantInfo(
                tenantId = it.EID?.takeIf { it.length >= 14 },
                tenantUnifiedId = it.EID?.takeIf { it.length < 14 },
                tenantPhone = it.phone,
                tenantEmail = it.email,
                tenantName = it.name,
                tenantNameAr = it.nameAr,
                individualTenantBusinessFlags = it.businessFlags ?: listOf()
            )
        }

        controller.fetchedCompanyTenantInfo = request.company?.let {
            CompanyInfo(
                companyName = it.companyName,
                companyNameAr = it.companyName,
                companyEmail = it.companyEmail,
                companyPhone = it.companyPhone,
                tradeLicense = it.tradeLicenseNumber,
                company_business_flags = it.businessFlags ?: listOf()
            )
        }
    }
}
