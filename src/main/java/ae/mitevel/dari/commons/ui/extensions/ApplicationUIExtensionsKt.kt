/*
 * Turns application data into string resources for display. getDownloadedDocumentName chooses the
 * name shown for the document an application type produces, grouping related types under one name.
 * getName chooses the label for an application's progress status. Both return resource ids from
 * the app's R class rather than strings, so callers resolve the text against a Context. Unlisted
 * cases fall back to a generic document name or the in-progress label.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedLand
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.IssueValuationCertificate
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus

/**
 * Maps each application type to the resource naming its document. For example, LeaseRegistration,
 * LeaseAmendment and LeaseRenewal all give the lease contract name, and the three PMA types share
 * the PMA name. Any ApplicationType subclass not tested here falls to the generic document name,
 * so a new type needs its own branch to get a specific label.
 */
fun ApplicationType.getDownloadedDocumentName(): Int {
    // Branches are tested top to bottom and the first matching is-check wins, so placing a broader
    // type above a narrower one would give the narrower one the broader name. DRCExpertOpinion is
    // the only branch using a resource without the doc_name prefix.
    return when (this) {
        is LeaseRegistration, is LeaseAmendment, is LeaseRenewal -> R.string.doc_name_lease_contract
        is AddPMA, is PMAAmendment, is PMARenewal -> R.string.doc_name_pma
        is CertificateOwnership -> R.string.doc_name_ownership_certificate
        is CertificateTitleDeedUnit, is CertificateTitleDeedLand -> R.string.doc_name_title_deed
        is CertificateSitePlanLand, is CertificateSitePlanUnit -> R.string.doc_name_site_plan
        is CertificateVerificationUnit, is CertificateVerificationLand -> R.string.doc_name_verification_certificate
        is CertificateValuationLand, is CertificateValuationUnit, is IssueValuationCertificate -> R.string.doc_name_valuation_certificate
        is WaiverMusataha, is LongLeaseToMusataha -> R.string.doc_name_musataha_contract
        is MortgageUnit, is MortgageLand, is MortgageRelease, is MortgageModification -> R.string.doc_name_mortgage_contract
        is NationalHousingLoanMortgage -> R.string.doc_name_national_housing_mortgage
        is DRCExecutionStamp, is DRCRegistration -> R.string.doc_name_drc_case
        is DRCExpertOpinion -> R.string.expert_report
        is BrokerCompanyRegistration -> R.string.doc_name_broker_company_certificate
        is BrokerIndividualRegistration, is BrokerEmployeeRegistration -> R.string.doc_name_broker_certificate
        is PrimaryDeveloperRegistration -> R.string.doc_name_primary_developer_certificate
        is SecondaryDeveloperRegistration -> R.string.doc_name_secondary_developer_certificate
        is EvaluatorCompanyRegistration -> R.string.doc_name_evaluator_company_certificate
        is EvaluatorEmployeeRegistration -> R.string.doc_name_evaluator_certificate
        is AuctioneerCompanyRegistration -> R.string.doc_name_auctioneer_company_certificate
        is AuctioneerEmployeeRegistration -> R.string.doc_name_auctioneer_certificate
        is EscrowAccountRegistration -> R.string.doc_name_escrow_account
        is RealStateLocalExhibition -> R.string.doc_name_local_exhibition_permit
        is RealStateForeignExhibition -> R.string.doc_name_foreign_exhibition_permit
        is OffPlanAdvertisementPermit -> R.string.doc_name_advertisement_permit
        is OffPlanMarketingPermit -> R.string.doc_name_marketing_permit
        is RealStateProjectLaunch -> R.string.doc_name_project_launch_permit
        is OffPlanToCompleteLand, is OffPlanToCompleteUnit -> R.string.doc_name_offplan_to_complete
        else -> R.string.doc_name_document
    }
}

/**
 * Maps a progress status to its label resource. The six listed statuses get their own text, and
 * every other value shows as in progress. The return type is nullable, but every branch here
 * yields an id.
 */
fun ApplicationProgressStatus.getName(): Int? {
    // The else branch catches all remaining statuses, so adding a constant to
    // ApplicationProgressStatus compiles without change and shows as in progress.
    return when (this) {
        ApplicationProgressStatus.DRAFT -> R.string.application_status_draft
        ApplicationProgressStatus.COMPLETED -> R.string.application_status_completed
        ApplicationProgressStatus.REJECTED -> R.string.application_status_rejected
        ApplicationProgressStatus.CANCELLED -> R.string.application_status_cancelled
        ApplicationProgressStatus.RETURNED -> R.string.application_status_returned
        // DMT_REVIEW is split out from the in-progress fallback so it shows its own review label.
        ApplicationProgressStatus.DMT_REVIEW -> R.string.application_status_dmt_review
        else -> R.string.application_status_in_progress
    }
}
