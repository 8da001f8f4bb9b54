package ae.mitevel.dari.core.repos.leasing

internal class IndividualTenantInfoRequest(
    private val leasingRepo: LeasingRepoImpl,
    private val emiratesIdOrUnifiedNumber: String,
    private val dob: String
) {

    /**
     * Both values are forwarded to the remote call unchanged.
     */
    suspend operator fun invoke() = leasingRepo.remote.getIndividualTenantInfo(
        emiratesIdOrUnifiedNumber,dob
    )


}
