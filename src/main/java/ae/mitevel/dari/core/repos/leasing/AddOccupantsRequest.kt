/*
 * Builds the add-occupant call by turning each OccupantData into an OccupantDataRequest. The
 * request carries the application id read from applicationRepo each time invoke runs, and a
 * missing relationship is sent as -1.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.remote.request.OccupantDataRequest

internal class AddOccupantsRequest(
    private val leasingRepo: LeasingRepoImpl,
    private val occupants: List<OccupantData>
){
    suspend operator fun invoke() = leasingRepo.remote.addOccupant(
        leasingRepo.applicationRepo.applicationId,
        occupants.map {
            OccupantDataRequest(
                it.eid,
                it.name,
                it.nameAr,
                it.relationship?.id ?: -1L,
                it.dateOfBirth
            )
        }
    )


}
