/*
 * Synchronous callable that returns impl.insuranceCompanyDao.getAll output without transformation.
 */
package ae.mitevel.dari.core.repos.lookups

class InsuranceCompanyDbRead(private val impl: LookUpsRepoImpl) {
    operator fun invoke() =
        impl.insuranceCompanyDao.getAll()
}
