package ae.mitevel.dari.commons.ui.extensions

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
 * Maps each application type to a string resource id for the downloaded document's name. Related
 * types share an id, for example lease registration, amendment and renewal. Any type not listed
 * gets the id in the else branch.
 */
fun ApplicationType.getDownloadedDocumentName(): Int {
    // The is-checks are tried from top to bottom, so a type that matches two branches takes the
    // first one. A new ApplicationType compiles without a change here and quietly gets the
    // fallback id.
    return when (this) {
        is LeaseRegistration, is LeaseAmendment, is LeaseRenewal -> 2132020940
        is AddPMA, is PMAAmendment, is PMARenewal -> 2132020446
        is CertificateOwnership -> 2132017257
        is CertificateTitleDeedUnit, is CertificateTitleDeedLand -> 2132021026
        is CertificateSitePlanLand, is CertificateSitePlanUnit -> 2132020870
        is CertificateVerificationUnit, is CertificateVerificationLand -> 2132017264
        is CertificateValuationLand, is CertificateValuationUnit, is IssueValuationCertificate -> 2132021609
        is WaiverMusataha, is LongLeaseToMusataha -> 2132020181
        is MortgageUnit, is MortgageLand, is MortgageRelease, is MortgageModification -> 2132017518
        is NationalHousingLoanMortgage -> 2132017572
        is DRCExecutionStamp, is DRCRegistration -> 2132018505
        is DRCExpertOpinion -> 2132019559
        is BrokerCompanyRegistration -> 2132018597
        is BrokerIndividualRegistration, is BrokerEmployeeRegistration -> 2132018598
        is PrimaryDeveloperRegistration -> 2132018611
        is SecondaryDeveloperRegistration -> 2132018614
        is EvaluatorCompanyRegistration -> 2132018603
        is EvaluatorEmployeeRegistration -> 2132018604
        is AuctioneerCompanyRegistration -> 2132018595
        is AuctioneerEmployeeRegistration -> 2132018596
        is EscrowAccountRegistration -> 2132019523
        is RealStateLocalExhibition -> 2132020572
        is RealStateForeignExhibition -> 2132020571
        is OffPlanAdvertisementPermit -> 2132020273
        is OffPlanMarketingPermit -> 2132020274
        is RealStateProjectLaunch -> 2132020573
        is OffPlanToCompleteLand, is OffPlanToCompleteUnit -> 2132017602
        else -> 2132018244
    }
}

/**
 * The return type is nullable, but every branch returns an id, so the result is never null.
 */
fun ApplicationProgressStatus.getName(): Int? {
    // Statuses not listed here, including any added later, share the fallback id in the else
    // branch.
    return when (this) {
        ApplicationProgressStatus.DRAFT -> 2132017368
        ApplicationProgressStatus.COMPLETED -> 2132017311
        ApplicationProgressStatus.REJECTED -> 2132017734
        ApplicationProgressStatus.CANCELLED -> 2132017304
        ApplicationProgressStatus.RETURNED -> 2132017729
        ApplicationProgressStatus.DMT_REVIEW -> 2132017341
        else -> 2132017448
    }
}
