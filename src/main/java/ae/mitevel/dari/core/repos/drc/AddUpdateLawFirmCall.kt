/*
 * Builds a LawFirmDetailsRequest from the given LawFirmDetails and the repository's current
 * application id, then sends it through impl.remote.addLawFirm.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.remote.request.drc.LawFirmDetailsRequest

class AddUpdateLawFirmCall(
    private val impl: DRCRepoImpl,
    private val details: LawFirmDetails,
    ) {

    suspend operator fun invoke() =
        with(details){
            impl.remote.addLawFirm(
                LawFirmDetailsRequest(
                    impl.applicationRepo.applicationId,
                    ownerUserId,
                    ownerCompanyId,
                    userId,
                    representativeType.value
                )
            )
        }
}
