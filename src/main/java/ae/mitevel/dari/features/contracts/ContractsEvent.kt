/*
 * Sealed set of contract-list events. Data classes carry payloads such as search text, a contract
 * id with its type, or filter items. Singleton objects signal actions that need no payload.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterItem

sealed class ContractsEvent {

    data class OnUpdateOffPlanViewType(val isDeveloper: Boolean) : ContractsEvent()
    data class OnUpdateSearchView(val searchTxt: String) : ContractsEvent()
    /**
     * searchTxt defaults to null, so a click can be sent without any text.
     */
    data class ClickOnSearchView(val searchTxt: String? = null) : ContractsEvent()
    object StartNewServiceNow : ContractsEvent()
    data class OpenContractDetails(val contractId: Long, val applicationType: ApplicationType) :
        ContractsEvent()


    data class OpenFilters(val filters: List<FilterItem>) : ContractsEvent()
    object Dismiss : ContractsEvent()
    object AllowPickSubmitButton : ContractsEvent()
}
