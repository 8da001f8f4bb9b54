/*
 * Calls impl.remote.expertOpinionApplicationApproval for the current application id, always
 * passing true and null.
 */
package ae.mitevel.dari.core.repos.drc

class CheckoutExpertOpinionApplicationCall(
    private val impl: DRCRepoImpl,
) {
    suspend operator fun invoke()= impl.remote.expertOpinionApplicationApproval(
        impl.applicationRepo.applicationId,
        true,
            null
    )
}
