/*
 * Submits a person party for the current application by passing the party's identity, contact,
 * nationality, birth date and passport dates to the data source.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun PMARepoImpl.submitPMAPersonPartyRequest(party: Party): Result<RemoteResponse<Any>> =
    dataSource.submitPMAPersonParty(
        applicationId = applicationRepo.applicationId,
        // Parties without an EID are identified by their unified number.
        eidNumberOrUnified = party.eid ?: party.unifiedNumber,
        nameEn = party.nameEn,
        nameAr = party.nameAr,
        email = party.email,
        phone = party.phoneNumber,
        nationalityEn = party.nationalityEn,
        nationalityAr = party.nationalityAr,
        birthDate = party.birthDate,
        passportIssueDate = party.passportIssueDate,
        passportExpiryDate = party.passportExpiryDate
    )
