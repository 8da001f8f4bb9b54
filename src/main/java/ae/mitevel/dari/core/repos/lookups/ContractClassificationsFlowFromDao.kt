/*
 * Returns the contract classification DAO's flow of all classifications, typed as Any, on each
 * invocation.
 */
package ae.mitevel.dari.core.repos.lookups

internal class ContractClassificationsFlowFromDao(
    private val repo: LookUpsRepoImpl
) : Function0<Any> {
    override fun invoke(): Any {
        return repo.contractClassificationDao.getAllContractClassificationsFlow()
    }
}
