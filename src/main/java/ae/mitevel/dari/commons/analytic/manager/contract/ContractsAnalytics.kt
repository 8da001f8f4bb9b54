/*
 * Declares the contract-list analytics hooks; three of the five methods take a ContractSystemType
 * to tell the kind of contract apart.
 */
package ae.mitevel.dari.commons.analytic.manager.contract

import ae.mitevel.dari.core.repos.contract.list.ContractSystemType

import java.util.HashMap

interface ContractsAnalytics {
    fun openFilterFullScreen()
    fun openContractList(contractSystemType: ContractSystemType)
    fun filterContracts(filterItems: List<*>?, contractSystemType: ContractSystemType)
    fun contractDetails(contractId: Long, contractSystemType: ContractSystemType)
    fun contractDetailsScreenView(params: HashMap<String, Any?>)
}
