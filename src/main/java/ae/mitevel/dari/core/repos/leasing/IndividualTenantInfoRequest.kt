package ae.mitevel.dari.core.repos.leasing

private class IndividualTenantInfoRequest(
    private val leasingRepo: LeasingRepoImpl,
    private val emiratesIdOrUnifiedNumber: String?,
    private val dob: String?
) {

    /**
     * Both nullable values are forwarded to the remote call unchanged.
     */
    suspend operator fun invoke() = leasingRepo.remote.getIndividualTenantInfo(
        emiratesIdOrUnifiedNumber,dob
    )


}
