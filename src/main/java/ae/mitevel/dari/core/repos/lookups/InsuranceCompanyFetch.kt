/*
 * Suspending callable that returns impl.remote.getInsuranceCompanyLookUps output unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

class InsuranceCompanyFetch(private val impl: LookUpsRepoImpl) {
    suspend operator fun invoke() =
        impl.remote.getInsuranceCompanyLookUps()
}
