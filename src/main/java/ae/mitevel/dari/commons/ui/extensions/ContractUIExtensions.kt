/*
 * Maps a contract status to its display string resource; any status without its own branch falls
 * through to the cancelled label.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.contract.ContractStatus

fun ContractStatus.getContractStatusName() = when(this) {
    ContractStatus.ACTIVE -> R.string.text_contract_status_active
    ContractStatus.EXPIRED -> R.string.text_contract_status_expired
    ContractStatus.TERMINATED -> R.string.text_contract_status_terminated
    ContractStatus.CLOSED -> R.string.text_contract_status_closed
    ContractStatus.UNKNOWN -> R.string.text_label_unknown
    else -> R.string.text_contract_status_cancelled
}
