/*
 * Maps values of expert type, expert fee payer, consolidation return reason and representative
 * type to string resource ids for display. Expert type, fee payer and representative type send any
 * unlisted value to the generic unknown label.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.drc.ConsolidateReturnReason
import ae.mitevel.dari.core.local.entity.drc.ExpertFeePaidBy
import ae.mitevel.dari.core.local.entity.drc.ExpertType
import ae.mitevel.dari.core.local.entity.drc.RepresentativeType

fun ExpertType.getExpertTypeStringRes(): Int = when(this){
    ExpertType.FINANCE -> R.string.text_expert_type_finance
    ExpertType.CIVIL_ENGINEER -> R.string.text_expert_type_civil_engineer
    ExpertType.ARCHITECT -> R.string.text_expert_type_architect
    ExpertType.TRANSLATOR -> R.string.text_expert_type_translator
    else -> R.string.text_label_unknown
}

fun ExpertFeePaidBy.getPaidByStringRes(): Int = when(this){
    ExpertFeePaidBy.PLAINTIFF -> R.string.text_paid_by_plaintiff
    ExpertFeePaidBy.DEFENDANT -> R.string.text_paid_by_defendant
    ExpertFeePaidBy.BOTH -> R.string.text_paid_by_both
    else -> R.string.text_label_unknown
}

/**
 * With no else branch, this when must cover every value, so a new reason breaks compilation until
 * it is mapped here.
 */
fun ConsolidateReturnReason.getReasonStringRes(): Int = when(this){
    ConsolidateReturnReason.MORE_INFORMATION_REQUIRED -> R.string.text_consolidate_return_reason_more_information_required
    ConsolidateReturnReason.MORE_DOCUMENTS_REQUIRED ->  R.string.text_consolidate_return_reason_more_documents_required
    ConsolidateReturnReason.OTHER ->  R.string.text_etihad_other
}

fun RepresentativeType.getRepresentativeTypeStringRes(): Int = when(this){
    // POA reuses the transaction-type label rather than a representative-specific one.
    RepresentativeType.POA -> R.string.text_transaction_type_poa
    RepresentativeType.LAWYER -> R.string.text_representative_type_lawyer
    else -> R.string.text_label_unknown
}
