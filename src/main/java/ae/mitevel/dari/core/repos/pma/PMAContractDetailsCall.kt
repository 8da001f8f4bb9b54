/*
 * Fetches PMA contract details for a contract id from the contract data source.
 */
package ae.mitevel.dari.core.repos.pma

private suspend fun PMARepoImpl.pmaContractDetailsCall(contractId: Long)= contractDataSource.getPmaContractDetails(contractId)
