/*
 * Forwards the primary contact and its optional application id, license, emirate id and unified
 * numbers to the remote addPrimaryContact call in that order, with nulls passed straight through.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.user.PrimaryContact

internal class AddPrimaryContactRequest(
    private val leasingRepo: LeasingRepoImpl,
    private val primaryContact: PrimaryContact,
    private val applicationId: Long?,
    private val licenseNumber: String?,
    private val emirateId: String?,
    private val unifiedNumber: String?
) {

    suspend operator fun invoke() = leasingRepo.remote.addPrimaryContact(
        primaryContact,
        applicationId,
        licenseNumber,
        emirateId,
        unifiedNumber,
    )

}
