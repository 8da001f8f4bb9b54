/*
 * Fetches primary contacts for a lease application through the repository.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.request.LeasingOwner

/**
 * With a single owner all three identifiers are null; with several, unifiedNumber is sent only
 * when eidOrUnified is null or blank.
 */
suspend fun LeaseController.getOwnersPrimaryContacts(
    owners: List<LeasingOwner>,
    owner: LeasingOwner,
    applicationId: Long?
) = leaseRepo.getPrimaryContacts(
    applicationId,
    if (owners.size > 1) owner.tradeLicenseNumber else null,
    if (owners.size > 1) owner.eidOrUnified else null,
    if (owners.size > 1 && owner.eidOrUnified.isNullOrBlank()) owner.unifiedNumber else null
)
