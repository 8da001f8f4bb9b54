/*
 * Returns the contract classification DAO's LiveData of all classifications, typed as Any, on each
 * invocation.
 */
package ae.mitevel.dari.core.repos.lookups

internal class ContractClassificationsFromDao(
    private val repo: LookUpsRepoImpl
) : Function0<Any> {
    override fun invoke(): Any {
        return repo.contractClassificationDao.getAllContractClassificationsLiveData()
    }
}
