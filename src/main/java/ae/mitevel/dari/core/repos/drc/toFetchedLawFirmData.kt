/*
 * Maps a law firm lookup response into local FetchedLawFirmData, copying the representative into a
 * Party and passing the document number, representative type and party type straight through.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.drc.FetchedLawFirmData
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.FetchLawFirmResponse

internal suspend fun toFetchedLawFirmData(response: RemoteResponse<FetchLawFirmResponse>): FetchedLawFirmData {
    // Throws NullPointerException if the response has no result.
    val data = response.result!!
    // Remaining Party fields keep their defaults
    val representative = data.representative?.let {
        Party(
            userId = it.userId,
            eid = it.eid,
            phoneNumber = it.phoneNumber,
            email = it.email,
            nameEn = it.nameEn,
            nameAr = it.nameAr,
            nationalityEn = it.nationalityEn,
            nationalityAr = it.nationalityAr
        )
    }

    return FetchedLawFirmData(
        representative,
        data.poaDocumentNumber,
        data.representativeType,
        data.partyType
    )
}
