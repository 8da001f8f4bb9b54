/*
 * Adds a primary contact to a lease application through LeasingRepo and wraps the call with
 * networkOnlyFlow.
 */
package ae.mitevel.dari.core.usecase.application.lease

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.networkOnlyFlow
import javax.inject.Inject

class AddLeasePrimaryContactUseCase @Inject constructor(private val leaseRepo: LeasingRepo) {
    operator fun invoke(
        primaryContact: PrimaryContact,
        applicationId: Long?,
        licenseNumber: String?,
        emirateId: String?,
        unifiedNumber: String?
    ) = networkOnlyFlow(
        {
            // The application id and all three identifiers are nullable and passed on unchanged;
            // the trailing { it } hands the repo result on unmapped.
            leaseRepo.addPrimaryContact(
                primaryContact,
                applicationId,
                licenseNumber,
                emirateId,
                unifiedNumber
            )
        },
        { it }
    )
}
