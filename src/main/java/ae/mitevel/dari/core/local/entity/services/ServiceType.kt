/*
 * Lists the catalogue's service kinds, using each constant's own name as its id, and maps them to
 * ApplicationType values where a branch exists. getServiceType turns an id string back into a
 * constant, falling back to UNKNOWN for anything unmatched. toApplicationType then picks the
 * ApplicationType for that constant and returns null for every constant it has no branch for. A
 * caller that starts from a raw id therefore goes through both functions in that order and must
 * handle both UNKNOWN and null.
 */
package ae.mitevel.dari.core.local.entity.services

import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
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
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SurveyingCompany
import ae.mitevel.dari.core.local.entity.application.SurveyingEmployee
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha

/**
 * The services of the catalogue. The id is the service slug that the server sends and that the
 * service table stores; an unknown slug gives UNKNOWN.
 */
enum class ServiceType {
    /**
     * The constants are in alphabetical order with UNKNOWN last; the order does not affect lookup,
     * because getServiceType matches on the unique names.
     */
    ADD_COMPANY,
    ADD_EMPLOYEE,
    ADD_POA,
    /**
     * This constant, like the other ones without a branch in toApplicationType (every *_SERVICES
     * constant among them), makes that function return null.
     */
    CANCEL_BROKER_CARD,
    CANCEL_PERMIT_ADVERTISE_BROKER,
    CERTIFICATES_SERVICES,
    COMPANY_SERVICES,
    DEVELOPMENT_CONTRACT,
    DISPUTE_REGISTRATION,
    DISPUTE_SERVICES,
    DRC_EXECUTION_STAMP,
    ESCROW_ACCOUNT_PAYMENT_APPROVAL,
    ESCROW_SERVICES,
    ESCROW_TRUSTEE_ACCOUNT,
    FINANCIAL_MORTGAGES_SERVICES,
    INTERNATIONAL_EXHIBITION_PERMIT_ISSUANCE,
    ISSUE_CERTIFICATE_OWNERSHIP,
    ISSUE_CERTIFICATE_SITE_PLAN_LAND,
    ISSUE_CERTIFICATE_SITE_PLAN_UNIT,
    ISSUE_CERTIFICATE_TITLE_DEED_LAND,
    ISSUE_CERTIFICATE_TITLE_DEED_UNIT,
    ISSUE_CERTIFICATE_VALUATION_LAND,
    ISSUE_CERTIFICATE_VALUATION_UNIT,
    ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_LAND,
    ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_UNIT,
    /**
     * Unlike ISSUE_CERTIFICATE_VALUATION_LAND and ISSUE_CERTIFICATE_VALUATION_UNIT, this constant
     * has no branch in toApplicationType and so maps to null.
     */
    ISSUE_VALUATION_CERTIFICATE,
    LEASE_AMENDMENT,
    LEASE_CANCEL,
    LEASE_CLOSURE,
    LEASE_REGISTRATION,
    LEASE_RENEWAL,
    LEASE_TERMINATE_BY_COURT,
    LEASING_SERVICES,
    LICENSE_AUCTIONEER_COMPANY,
    LICENSE_AUCTIONEER_EMPLOYEE,
    LICENSE_BROKER_COMPANY,
    LICENSE_BROKER_EMPLOYEE,
    LICENSE_BROKER_INDIVIDUAL,
    LICENSE_EVALUATOR_COMPANY,
    LICENSE_EVALUATOR_EMPLOYEE,
    LICENSE_PRIMARY_DEVELOPER,
    LICENSE_SECONDARY_DEVELOPER,
    LICENSE_SURVEYOR_COMPANY,
    LICENSE_SURVEYOR_EMPLOYEE,
    LOCAL_EXHIBITION_PERMIT_ISSUANCE,
    LONG_LEASE_TO_MUSATAHA,
    MADHMOUN_SERVICES,
    MORTGAGE_MODIFICATION,
    MORTGAGE_NATIONAL_HOUSING_LOAN,
    MORTGAGE_REGISTRATION_LAND,
    MORTGAGE_REGISTRATION_UNIT,
    MORTGAGE_RELEASE,
    MUSATAHA_CONTRACT_REGISTRATION,
    OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE,
    OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE,
    OWNER_SERVICES,
    PERMITS_SERVICES,
    PERMIT_ADVERTISE_BROKER,
    PMA_AMENDMENT,
    PMA_CANCELLATION,
    PMA_RENEW,
    PROFESSIONS_LICENSING_SERVICES,
    PROFESSION_SERVICES,
    PROJECT_LAUNCH_PERMIT_ISSUANCE,
    REGISTER_PMA_AGREEMENT,
    RENEW_PERMIT_ADVERTISE_BROKER,
    RENT_PAYMENT,
    SELL_PROPERTY,
    TERMINATE_POA,
    TRANSACTIONS_SERVICES,
    UPDATE_COMPANY,
    WAIVER_MUSATAHA,
    /**
     * Fallback of getServiceType for any id that matches no other constant, null included;
     * toApplicationType gives null for it.
     */
    UNKNOWN;

    /**
     * The id is the constant name itself, so renaming a constant changes the string it is matched
     * against in stored and received data.
     */
    val id: String get() = name

    companion object {
        /**
         * Linear, case-sensitive scan of entries: "LEASE_RENEWAL" gives LEASE_RENEWAL, while
         * "lease_renewal" and null match nothing and give UNKNOWN. The string "UNKNOWN" also gives
         * UNKNOWN, by a direct match.
         */
        fun getServiceType(id: String?): ServiceType = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}

/**
 * Returns a type for 50 of the 73 constants; the else branch sends the other 23, UNKNOWN included,
 * to null. Because of that else, a newly added constant compiles without a branch and maps to null
 * until it gets its own case here.
 */
fun ServiceType.toApplicationType(): ApplicationType? {
    return when (this) {
        ServiceType.ADD_COMPANY -> AddCompany
        ServiceType.ADD_POA -> AddPOA
        ServiceType.ADD_EMPLOYEE -> AddEmployee
        // Several targets are named differently from their constant, such as
        // REGISTER_PMA_AGREEMENT to AddPMA, SELL_PROPERTY to SellAndPurchase and
        // DISPUTE_REGISTRATION to DRCRegistration, so a search by constant name alone will not
        // find the type.
        ServiceType.REGISTER_PMA_AGREEMENT -> AddPMA
        ServiceType.PMA_AMENDMENT -> PMAAmendment
        ServiceType.PMA_RENEW -> PMARenewal
        ServiceType.PMA_CANCELLATION -> PMACancellation
        ServiceType.LEASE_REGISTRATION -> LeaseRegistration
        ServiceType.LEASE_AMENDMENT -> LeaseAmendment
        ServiceType.LEASE_RENEWAL -> LeaseRenewal
        ServiceType.LEASE_CANCEL -> LeaseCancel
        ServiceType.LEASE_CLOSURE -> LeaseClosure
        ServiceType.LEASE_TERMINATE_BY_COURT -> LeaseTerminateByCourt

        // Each certificate constant maps to the type with the same subject and Unit or Land
        // suffix; the VERIFICATION_CERTIFICATE pair drops the repeated word in its type names.
        ServiceType.ISSUE_CERTIFICATE_OWNERSHIP -> CertificateOwnership
        ServiceType.ISSUE_CERTIFICATE_SITE_PLAN_UNIT -> CertificateSitePlanUnit
        ServiceType.ISSUE_CERTIFICATE_SITE_PLAN_LAND -> CertificateSitePlanLand
        ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_UNIT -> CertificateTitleDeedUnit
        ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_LAND -> CertificateTitleDeedLand
        ServiceType.ISSUE_CERTIFICATE_VALUATION_UNIT -> CertificateValuationUnit
        ServiceType.ISSUE_CERTIFICATE_VALUATION_LAND -> CertificateValuationLand
        ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_UNIT -> CertificateVerificationUnit
        ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_LAND -> CertificateVerificationLand
        ServiceType.SELL_PROPERTY -> SellAndPurchase
        ServiceType.LONG_LEASE_TO_MUSATAHA -> LongLeaseToMusataha
        ServiceType.WAIVER_MUSATAHA -> WaiverMusataha
        ServiceType.MORTGAGE_REGISTRATION_LAND -> MortgageLand
        ServiceType.MORTGAGE_REGISTRATION_UNIT -> MortgageUnit
        ServiceType.DISPUTE_REGISTRATION -> DRCRegistration
        ServiceType.LICENSE_BROKER_INDIVIDUAL -> BrokerIndividualRegistration
        ServiceType.LICENSE_BROKER_EMPLOYEE -> BrokerEmployeeRegistration
        ServiceType.LICENSE_BROKER_COMPANY -> BrokerCompanyRegistration
        ServiceType.LICENSE_PRIMARY_DEVELOPER -> PrimaryDeveloperRegistration
        ServiceType.LICENSE_SECONDARY_DEVELOPER -> SecondaryDeveloperRegistration
        ServiceType.LICENSE_EVALUATOR_COMPANY -> EvaluatorCompanyRegistration
        ServiceType.LICENSE_EVALUATOR_EMPLOYEE -> EvaluatorEmployeeRegistration
        ServiceType.LICENSE_AUCTIONEER_COMPANY -> AuctioneerCompanyRegistration
        ServiceType.LICENSE_AUCTIONEER_EMPLOYEE -> AuctioneerEmployeeRegistration
        // The surveyor licences map to Surveying types rather than to Registration ones like the
        // other licences.
        ServiceType.LICENSE_SURVEYOR_COMPANY -> SurveyingCompany
        ServiceType.LICENSE_SURVEYOR_EMPLOYEE -> SurveyingEmployee
        ServiceType.ESCROW_TRUSTEE_ACCOUNT -> EscrowAccountTrusteeRegistration
        ServiceType.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE -> OffPlanAdvertisementPermit
        ServiceType.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE -> OffPlanMarketingPermit
        // These three permit issuances map to RealState types, with INTERNATIONAL giving the
        // Foreign exhibition one.
        ServiceType.PROJECT_LAUNCH_PERMIT_ISSUANCE -> RealStateProjectLaunch
        ServiceType.LOCAL_EXHIBITION_PERMIT_ISSUANCE -> RealStateLocalExhibition
        ServiceType.INTERNATIONAL_EXHIBITION_PERMIT_ISSUANCE -> RealStateForeignExhibition
        ServiceType.MUSATAHA_CONTRACT_REGISTRATION -> MusatahaRegistration

        ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN -> NationalHousingLoanMortgage
        ServiceType.UPDATE_COMPANY -> UpdateCompany
        ServiceType.MORTGAGE_MODIFICATION -> MortgageModification
        ServiceType.MORTGAGE_RELEASE -> MortgageRelease
        else -> null
    }
}
