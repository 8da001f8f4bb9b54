/*
 * Copies a saved lease registration request into the controller's editable state: the primary
 * lessor, occupants grouped by plot, and individual or company tenant details. Occupant
 * relationship ids are resolved against the lookup list passed beside the request, so that list
 * must be loaded before this runs.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest

internal class LeaseApplicationRequestMapper(
    private val controller: LeaseController
) : (Pair<LeaseRegistrationRequest, List<OccupantRelationship>>) -> Unit {
    override fun invoke(data: Pair<LeaseRegistrationRequest, List<OccupantRelationship>>) {
        val request = data.first
        val relationships = data.second

        // An explicit primary lessor wins. Otherwise the first owner is used, and with neither the
        // lessor becomes null.
        controller.lessor = request.primaryLessor?.let { lessor ->
            LeaseController.PrimaryLessorInfo(
                name = lessor.name,
                nameAr = lessor.nameAr,
                mobileNumber = lessor.mobileNumber,
                eidOrUnified = lessor.eidOrUnified,
                tradeLicenseNumber = lessor.tradeLicenseNumber,
                email = lessor.email
            )
        } ?: request.owners?.firstOrNull()?.let { owner ->
            LeaseController.PrimaryLessorInfo(
                name = owner.name,
                nameAr = owner.nameAr,
                mobileNumber = owner.mobileNumber,
                eidOrUnified = owner.eidOrUnified,
                tradeLicenseNumber = owner.tradeLicenseNumber,
                email = owner.email
            )
        }

        // putAll replaces the occupant sets of the same plots and keeps entries for other plots
        // already in the map.
        controller.addedOccupants.putAll(if (request.multipleUnit == true) {
            // Each selected plot gets only the occupants whose propertyId matches it, and null
            // plot ids are dropped. Plots with no occupants still get an empty set. For plots 10
            // and 11 with one occupant on 11, this gives 10 to an empty set and 11 to a
            // one-element set.
            request.selectedPlotIds?.mapNotNull { it.plotId }?.associateWith { plotId ->
                request.occupants?.filter { it.propertyId == plotId }?.map { occupant ->
                    OccupantData(
                        name = occupant.name,
                        nameAr = occupant.nameAr,
                        eid = occupant.eid,
                        relationship = relationships.find { it.id == occupant.relationshipId },
                        dateOfBirth = occupant.dateOfBirth
                    )
                }?.toMutableSet() ?: mutableSetOf<OccupantData>()
            } ?: emptyMap()
        } else {
            // A single-unit request puts every occupant under the one property's plot id, and
            // without that id nothing is added.
            request.property?.plotId?.let { plotId ->
                mapOf(plotId to (request.occupants?.map { occupant ->
                    OccupantData(
                        name = occupant.name,
                        nameAr = occupant.nameAr,
                        eid = occupant.eid,
                        relationship = relationships.find { it.id == occupant.relationshipId },
                        dateOfBirth = occupant.dateOfBirth
                    )
                }?.toMutableSet() ?: mutableSetOf<OccupantData>()))
            } ?: emptyMap()
        })


        // IDs of at least 14 characters are Emirates IDs, shorter ones are unified numbers
        controller.fetchedIndividualTenantInfo = request.individual?.let {
            // For example, a 15-character ID goes to eid and leaves unifiedNumber null, while a
            // missing ID leaves both null.
            IndividualTenantInfo(
                eid = it.eID?.takeIf { it.length >= 14 },
                unifiedNumber = it.eID?.takeIf { it.length < 14 },
                phoneNumber = it.phone,
                email = it.email,
                nameEn = it.name,
                nameAr = it.nameAr,
                businessFlags = it.businessFlags ?: listOf(),
                dateOfBirth = it.dateOfBirth
            )
        }

        // Both English and Arabic company names come from companyName, and missing business flags
        // become an empty list.
        controller.fetchedCompanyTenantInfo = request.company?.let {
            CompanyInfo(
                companyNameEn = it.companyName,
                companyNameAr = it.companyName,
                companyEmail = it.companyEmail,
                companyPhone = it.companyPhone,
                tradeLicenseNumber = it.tradeLicenseNumber,
                businessFlags = it.businessFlags ?: listOf()
            )
        }
    }
}
