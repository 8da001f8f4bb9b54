/*
 * Turns application-manager enums into Android resource ids for display. Type keys and steps
 * become string labels, step statuses become labels and colors, and progress statuses become text
 * colors. Each function is a pure `when` over its receiver, holds no state, and returns a resource
 * id rather than text or a color. The type-key and step mappers list every constant with no else
 * branch, so adding a constant to either enum fails compilation until it gets a label here. The
 * two status mappers end in else fallbacks, so new status constants compile silently and take the
 * fallback label or color.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

@StringRes
fun ApplicationTypeKey.getName(): Int = when (this) {
    ApplicationTypeKey.LEASE_REGISTRATION -> R.string.lease_registration
    ApplicationTypeKey.LEASE_RENEWAL -> R.string.lease_renewal
    ApplicationTypeKey.LEASE_AMENDMENT -> R.string.lease_amendment
    ApplicationTypeKey.LEASE_CLOSURE -> R.string.lease_closure
    ApplicationTypeKey.LEASE_CANCELLATION -> R.string.lease_cancellation
    ApplicationTypeKey.ADD_COMPANY -> R.string.add_company
    ApplicationTypeKey.ADD_POA -> R.string.add_poa
    ApplicationTypeKey.ADD_EMPLOYEE -> R.string.add_employee
    ApplicationTypeKey.CERTIFICATE_OWNERSHIP -> R.string.ownership_certificate
    // The plain CERTIFICATE_VALUATION key keeps the generic valuation label, while the LAND and
    // UNIT variants further down have their own resources.
    ApplicationTypeKey.CERTIFICATE_VALUATION -> R.string.property_valuation_certificate
    // Land and unit variants collapse into one label here and in the next two pairs. For example,
    // CERTIFICATE_SITE_PLAN_LAND and CERTIFICATE_SITE_PLAN_UNIT both show site_plan_certificate.
    ApplicationTypeKey.CERTIFICATE_TITLE_DEED_UNIT,
    ApplicationTypeKey.CERTIFICATE_TITLE_DEED_LAND -> R.string.title_deed_certificate
    ApplicationTypeKey.CERTIFICATE_SITE_PLAN_LAND,
    ApplicationTypeKey.CERTIFICATE_SITE_PLAN_UNIT -> R.string.site_plan_certificate
    ApplicationTypeKey.CERTIFICATE_VERIFICATION_UNIT,
    ApplicationTypeKey.CERTIFICATE_VERIFICATION_LAND -> R.string.owner_verification_certificate
    // ADD_PMA and ADD_SUB_PMA resolve to the same registration_pma resource, so the two types
    // cannot be told apart by this name.
    ApplicationTypeKey.ADD_PMA -> R.string.registration_pma
    ApplicationTypeKey.ADD_SUB_PMA -> R.string.registration_pma
    ApplicationTypeKey.UPDATE_COMPANY -> R.string.update_company
    ApplicationTypeKey.SELL_AND_PURCHASE -> R.string.sell_purchase
    ApplicationTypeKey.PMA_AMENDMENT -> R.string.pma_amendment
    ApplicationTypeKey.PMA_CANCELLATION -> R.string.pma_cancellation
    ApplicationTypeKey.PMA_RENEWAL -> R.string.pma_renewal
    ApplicationTypeKey.LEASE_TERMINATE_BY_COURT -> R.string.termination_by_court_lease
    ApplicationTypeKey.WAIVER_MUSATAHA -> R.string.waiver_new_contract_leases
    ApplicationTypeKey.MORTGAGE_UNIT -> R.string.mortgage_unit
    ApplicationTypeKey.MORTGAGE_RELEASE -> R.string.mortgage_release
    ApplicationTypeKey.NATIONAL_HOUSING_MORTGAGE -> R.string.national_housing_mortgage
    ApplicationTypeKey.MORTGAGE_LAND -> R.string.mortgage_land

    // long lease to musataha scenario
    ApplicationTypeKey.LONG_LEASE_TO_MUSATAHA -> R.string.long_lease_to_musataha
    ApplicationTypeKey.MUSATAHA_CONTRACT_REGISTRATION -> R.string.musataha_registration
    ApplicationTypeKey.MORTGAGE_MODIFICATION -> R.string.mortgage_modification

    // offplan scenario
    ApplicationTypeKey.OFF_PLAN -> R.string.offplan_sales
    ApplicationTypeKey.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE -> R.string.off_plan_sale_advertisement_permit
    ApplicationTypeKey.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE -> R.string.off_plan_sale_marketing_permit
    ApplicationTypeKey.OFF_PLAN_FIRST_SELL_UNIT -> R.string.first_sale_offplan_unit
    ApplicationTypeKey.OFF_PLAN_FIRST_SELL_LAND -> R.string.first_sale_offplan_land
    ApplicationTypeKey.OFFPLAN_TERMINATION_LAND -> R.string.offplan_termination_land
    ApplicationTypeKey.OFFPLAN_TERMINATION_UNIT -> R.string.offplan_termination_unit
    ApplicationTypeKey.OFFPLAN_TO_COMPLETE_LAND -> R.string.offplan_to_complete_land
    ApplicationTypeKey.OFFPLAN_TO_COMPLETE_UNIT -> R.string.offplan_to_complete_unit
    ApplicationTypeKey.REAL_STATE_PROJECT_LAUNCH -> R.string.real_state_project_launch
    ApplicationTypeKey.REAL_STATE_FOREGIN_EXCHIBITION -> R.string.real_state_foregin_exhibition
    ApplicationTypeKey.REAL_STATE_LOCAL_EXCHIBITION -> R.string.real_state_local_exhibition
    ApplicationTypeKey.OFFPLAN_PROJECT_REGISTRATION -> R.string.offplan_project_registration

    // DRC scenario
    ApplicationTypeKey.DRC_REGISTRATION -> R.string.drc_registration
    ApplicationTypeKey.DRC_EXECUTION_STAMP -> R.string.execution_drc
    // The expert_opinion resource is also used for ApplicationStep.EXPERT_OPINION, so rewording it
    // changes both the application-type label and the step label.
    ApplicationTypeKey.DRC_EXPERT_OPINION -> R.string.expert_opinion

    // rent payment scenario
    ApplicationTypeKey.RENT_PAYMENT -> R.string.rent_payment

    ApplicationTypeKey.PROFESSIONAL_REGISTRATION -> R.string.professional_registration

    ApplicationTypeKey.BROKER_INDIVIDUAL_REGISTRATION -> R.string.broker_registration
    ApplicationTypeKey.BROKER_EMPLOYEE_REGISTRATION -> R.string.broker_employee_registration
    ApplicationTypeKey.ESCROW_ACCOUNT_REGISTRATION -> R.string.escrow_account_registration
    // Escrow payment approval uses the generic payment_approval resource rather than an
    // escrow-specific one.
    ApplicationTypeKey.ESCROW_ACCOUNT_PAYMENT_APPROVAL -> R.string.payment_approval
    ApplicationTypeKey.BROKER_COMPANY_REGISTRATION -> R.string.broker_company_registration

    ApplicationTypeKey.PRIMARY_DEVELOPER_REGISTRATION -> R.string.primary_developer_registration
    ApplicationTypeKey.SECONDARY_DEVELOPER_REGISTRATION -> R.string.secondary_developer_registration

    ApplicationTypeKey.EVALUATOR_COMPANY_REGISTRATION -> R.string.evaluator_registration
    ApplicationTypeKey.EVALUATOR_EMPLOYEE_REGISTRATION -> R.string.evaluator_employee_registration
    ApplicationTypeKey.AUCTIONEER_COMPANY_REGISTRATION -> R.string.auctioneer_registration
    ApplicationTypeKey.AUCTIONEER_EMPLOYEE_REGISTRATION -> R.string.auctioneer_employee_registration

    ApplicationTypeKey.ESCROW_TRUSTEE_ACCOUNT_REGISTRATION -> R.string.escrow_trustee_account_registration
    ApplicationTypeKey.POA_TERMINATE -> R.string.terminate_poa
    ApplicationTypeKey.SURVEYOR_COMPANY_REGISTRATION -> R.string.surveyor_company_registration
    ApplicationTypeKey.SURVEYOR_EMPLOYEE_REGISTRATION -> R.string.surveyor_employee_registration
    ApplicationTypeKey.DEVELOPMENT_CONTRACT -> R.string.development_contract
    ApplicationTypeKey.CERTIFICATE_VALUATION_LAND -> R.string.property_valuation_certificate_land
    ApplicationTypeKey.CERTIFICATE_VALUATION_UNIT -> R.string.property_valuation_certificate_unit
     ApplicationTypeKey.PERMIT_ADVERTISE_BROKER -> R.string.broker_advertising_permit
     ApplicationTypeKey.RENEW_PERMIT_ADVERTIS_EBROKER -> R.string.renew_broker_advertising_permit
     ApplicationTypeKey.CANCEL_PERMIT_ADVERTIS_EBROKER -> R.string.cancel_broker_advertising_permit
     ApplicationTypeKey.CANCEL_BROKER_CARD -> R.string.cancel_broker_card
    // UNKNOWN uses R.string.empty, the same resource as the INIT, COMPLETED and UNKNOWN steps, so
    // whatever that resource holds also appears for unrecognised types.
    ApplicationTypeKey.UNKNOWN -> R.string.empty
}

/**
 * Step labels, again exhaustive over the enum with no else branch. Resource names often differ
 * from constant names: MAKER_REVIEW gives mark_as_reviewed and CHECKER_RETURN gives return_to_drc.
 * To find a label, search for the constant, not the resource key.
 */
@StringRes
fun ApplicationStep.getName(): Int = when (this) {
    // init step category
    ApplicationStep.INIT -> R.string.empty
    ApplicationStep.DRAFT -> R.string.draft
    ApplicationStep.RETURNED -> R.string.returned
    ApplicationStep.REJECTED -> R.string.rejected
    ApplicationStep.CANCELLED -> R.string.cancelled
    // COMPLETED, like INIT at the top, gets R.string.empty, which it shares with both UNKNOWN
    // mappings, so neither step has a caption of its own.
    ApplicationStep.COMPLETED -> R.string.empty
    // tenant approval step category
    ApplicationStep.TENANT_APPROVAL -> R.string.tenant_approval
    ApplicationStep.TENANT_RETURN -> R.string.tenant_return_message
    // owner approval step category
    ApplicationStep.OWNER_APPROVAL -> R.string.owner_approval_step_name
    ApplicationStep.OWNER_FINAL_APPROVAL -> R.string.owner_final_approval
    ApplicationStep.OWNER_RETURN -> R.string.owner_return_message
    // PMA approval step category
    ApplicationStep.PMA_APPROVAL -> R.string.pma_approval
    ApplicationStep.PMA_RETURN -> R.string.pma_return
    // PMC approval step category
    ApplicationStep.PMC_SIGNATORY_APPROVAL -> R.string.pmc_signatory_approval
    ApplicationStep.PMC_SIGNATORY_RETURN -> R.string.pmc_signatory_return
    // dari make review step
    ApplicationStep.MAKER_REVIEW -> R.string.mark_as_reviewed
    ApplicationStep.MAKER_RETURN -> R.string.return_to_issuer
    // dari check review step
    ApplicationStep.CHECKER_REVIEW -> R.string.checker_review
    ApplicationStep.CHECKER_RETURN -> R.string.return_to_drc
    ApplicationStep.CHECKER_APPROVAL -> R.string.checker_approval
    // lease owner approval
    ApplicationStep.LEASE_OWNER_APPROVAL -> R.string.lease_owner_approval
    ApplicationStep.LEASE_OWNER_RETURN -> R.string.lease_owner_return
    // lease tenant approval
    ApplicationStep.LEASE_TENANT_APPROVAL -> R.string.lease_tenant_approval
    ApplicationStep.LEASE_TENANT_RETURN -> R.string.lease_tenant_return
    // lease registration step
    ApplicationStep.LEASE_REG_PAYMENT,
    ApplicationStep.LEASE_TENANT_PAYMENT -> R.string.lease_tenant_payment
    // Just above, LEASE_REG_PAYMENT and LEASE_TENANT_PAYMENT share the lease_tenant_payment label,
    // so the two payment steps read the same.
    ApplicationStep.LEASE_REG_REJECT -> R.string.lease_reg_reject
    ApplicationStep.LEASE_FINAL_APPROVAL -> R.string.lease_final_approval
    // get certificate step
    ApplicationStep.GET_CERTIFICATE -> R.string.get_dewa_certificate
    // notification step
    ApplicationStep.NOTIFICATION -> R.string.notify_owner
    // Cancel lease confirm
    ApplicationStep.LEASE_CANCEL_CONFIRM -> R.string.lease_cancel_confirm
    //Dari Reject Step
    ApplicationStep.DMT_REJECT -> R.string.mark_as_rejected
    ApplicationStep.DMT_RETURN -> R.string.dmt_return
    ApplicationStep.DMT_REVIEW -> R.string.dmt_review
    //strike Case step
    ApplicationStep.STRIKE_CASE -> R.string.strike_case
    // concession case step
    ApplicationStep.CONCESSION_CASE -> R.string.concession_case
    // dropped case step
    ApplicationStep.DROPPED_CASE -> R.string.dropped_case
    // DRC
    ApplicationStep.DISPATCHER_APPROVAL -> R.string.dispatcher_approval
    ApplicationStep.EXPERT_OPINION -> R.string.expert_opinion
    ApplicationStep.EXPERT_APPROVAL -> R.string.expert_approval
    ApplicationStep.EXTEND_APPROVAL -> R.string.extend_approval
    ApplicationStep.DROPPED_APPROVAL -> R.string.dropped_approval
    ApplicationStep.CONCESSION_APPROVAL -> R.string.concession_approval
    ApplicationStep.RESOLVED_DISPUTE_LETTER -> R.string.resolved_dispute_letter
    ApplicationStep.UNRESOLVED_DISPUTE_LETTER -> R.string.unresolved_dispute_letter
    ApplicationStep.SETTLEMENT_APPROVAL -> R.string.settlement_approval
    ApplicationStep.CONCEDED_CASE_LETTER -> R.string.concession_letter
    ApplicationStep.DROPPED_CASE_LETTER -> R.string.dropped_letter
    ApplicationStep.STRIKED_CASE_LETTER -> R.string.striked_letter
    ApplicationStep.PLAINTIFF_SUBMIT_APPROVAL -> R.string.plaintiff_submit_approval
    ApplicationStep.RESUBMIT_DROPPED_CASE -> R.string.resubmit_dropped_case
    ApplicationStep.DOWNLOAD_CONTRACT -> R.string.download_contract
    ApplicationStep.GENERATE_CERTIFICATE -> R.string.generate_certificate
    ApplicationStep.APPOINTMENT_BOOKING -> R.string.book_an_appointment
    ApplicationStep.DOWNLOAD_LICENSE -> R.string.download_license
    // Branch order carries no meaning here. Enum branches are distinct, so UNKNOWN can sit among
    // the others without shadowing any later entry.
    ApplicationStep.UNKNOWN -> R.string.empty
    ApplicationStep.DARI_PENDING_PAYMENT -> R.string.pay
    // company admin step
    ApplicationStep.COMPANY_ADMIN_APPROVAL -> R.string.company_admin_approval
    ApplicationStep.COMPANY_ADMIN_RETURN -> R.string.company_admin_return
    //Musataha Registration
    ApplicationStep.MUSATAHA_APPROVAL -> R.string.compliance_approval
    ApplicationStep.BANK_APPROVAL -> R.string.bank_approval
    ApplicationStep.MUSATAHA_RETURN -> R.string.return_to_compliance_message
    //value return
    ApplicationStep.DARI_VALUE_RETURN -> R.string.dari_value_return_message
    ApplicationStep.TERMINATED -> R.string.complete_application_terminations_text
    ApplicationStep.AUDITED -> R.string.banks_review
    ApplicationStep.BANK_RETURN -> R.string.return_ref_number
    // Bank constant and resource names cross over: BANK_MAKER_APPROVAL maps to maker_approval,
    // while PENDING_MAKER_REVIEW maps to bank_maker_approval and PENDING_CHECKER_APPROVAL maps to
    // bank_checker_approval. Check both sides before editing.
    ApplicationStep.BANK_CHECKER_APPROVAL -> R.string.bank_checker
    ApplicationStep.BANK_MAKER_APPROVAL -> R.string.maker_approval
    ApplicationStep.PENDING_MAKER_REVIEW -> R.string.bank_maker_approval
    ApplicationStep.PENDING_CHECKER_APPROVAL -> R.string.bank_checker_approval
    // The release variants here and below mirror the maker/checker steps with their own _release
    // resources. The exception is MAKER_REVIEW_RELEASE, which uses maked_reviewed.
    ApplicationStep.PENDING_MAKER_REVIEW_RELEASE -> R.string.bank_maker_approval_release
    ApplicationStep.PENDING_CHECKER_APPROVAL_RELEASE -> R.string.bank_checker_approval_release
    ApplicationStep.MAKER_REVIEW_RELEASE -> R.string.maked_reviewed
    ApplicationStep.MAKER_RETURN_RELEASE -> R.string.return_to_issuer_release
    ApplicationStep.CHECKER_REVIEW_RELEASE -> R.string.checker_review_release
    ApplicationStep.CHECKER_RETURN_RELEASE -> R.string.return_to_drc_release
    ApplicationStep.INVESTOR_APPROVAL -> R.string.investor_approval
    ApplicationStep.INVESTOR_RETURN -> R.string.investor_return
    ApplicationStep.SECOND_PARTY_APPROVAL -> R.string.second_party_approval
    ApplicationStep.SECOND_PARTY_RETURN -> R.string.second_party_return
    ApplicationStep.FIRST_PARTY_APPROVAL -> R.string.first_party_approval
    ApplicationStep.FIRST_PARTY_RETURN -> R.string.first_party_return
    ApplicationStep.SELLER_APPROVAL -> R.string.seller_approval
    ApplicationStep.BUYER_APPROVAL -> R.string.buyer_approval
    ApplicationStep.SELLER_RETURN -> R.string.seller_return
    ApplicationStep.BUYER_RETURN -> R.string.buyer_return
    ApplicationStep.UNDER_ACTIVATION -> R.string.under_activation
    // steps other flows name
    ApplicationStep.MOHRE_APPROVAL -> R.string.mohre_approval
    ApplicationStep.MUSATAHA_CONTRACT -> R.string.musataha_contract
    ApplicationStep.OWNERS_SIGNING -> R.string.owners_signing
    ApplicationStep.PROVIDE_CASE_SUMMARY -> R.string.provide_case_summary
    ApplicationStep.RECEIPT_VALIDATION -> R.string.receipt_validation
    ApplicationStep.REJECT_DMT_RETURN -> R.string.reject_dmt_return
    ApplicationStep.SIGN_CASE_SUMMARY -> R.string.sign_case_summary
    ApplicationStep.USAFRUCT_CONTRACT -> R.string.usufruct_contract
}

/**
 * Unlike the two mappers above, this one ends in else. Any status not listed, including constants
 * added later, compiles and shows status_unknown. The return type is inferred as Int.
 */
@StringRes
fun ApplicationStepStatus.getName() = when (this) {
    ApplicationStepStatus.PENDING -> R.string.pending
    ApplicationStepStatus.COMPLETED -> R.string.completed
    // Rejected and cancelled statuses use status_-prefixed resources, separate from the rejected
    // and cancelled step labels. RETURNED, by contrast, reuses the same returned resource as the
    // RETURNED step.
    ApplicationStepStatus.REJECTED -> R.string.status_rejected
    ApplicationStepStatus.CANCELLED -> R.string.status_cancelled
    ApplicationStepStatus.RETURNED -> R.string.returned
    ApplicationStepStatus.APPROVED -> R.string.approved
    ApplicationStepStatus.REVIEW -> R.string.review
    ApplicationStepStatus.COMPANY_ADMIN_REVIEW -> R.string.company_admin_review
    // COMPANY_ADMIN_APPROVAL shares its resource with the step of the same name, so the status and
    // the step read alike.
    ApplicationStepStatus.COMPANY_ADMIN_APPROVAL -> R.string.company_admin_approval
    else -> R.string.status_unknown
}


@ColorRes
fun ApplicationProgressStatus.getApplicationProgressStatusTextColor() =
    when (this) {
        ApplicationProgressStatus.DRAFT -> R.color.color_draft_txt
        // Returned and cancelled share the darker brown, so the two look the same.
        ApplicationProgressStatus.RETURNED,
        ApplicationProgressStatus.CANCELLED -> R.color.dzair_brown_dark_2

        // COMPLETED and REJECTED use the same color resources as getStatusColor below, which keeps
        // progress and step colors consistent.
        ApplicationProgressStatus.COMPLETED -> R.color.completed_txt_color

        ApplicationProgressStatus.REJECTED -> R.color.rejected_txt_color

        else -> R.color.dzair_brown
    }



/**
 * Step-status counterpart of the progress color, with some differences: APPROVED is painted like
 * COMPLETED, and there is no draft color. Unlisted statuses, such as PENDING, REVIEW and the
 * company-admin ones, fall to dzair_brown. For example, PENDING gives dzair_brown and APPROVED
 * gives completed_txt_color.
 */
@ColorRes
fun ApplicationStepStatus.getStatusColor(): Int = when (this) {
    ApplicationStepStatus.REJECTED -> R.color.rejected_txt_color
    ApplicationStepStatus.COMPLETED, ApplicationStepStatus.APPROVED -> R.color.completed_txt_color
    ApplicationStepStatus.RETURNED, ApplicationStepStatus.CANCELLED -> R.color.dzair_brown_dark_2
    else -> R.color.dzair_brown
}
