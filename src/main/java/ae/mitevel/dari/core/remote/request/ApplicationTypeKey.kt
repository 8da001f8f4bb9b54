/*
 * Maps application-type key strings onto ApplicationType values. Each enum constant carries a key
 * string, which often differs from the constant's name. The companion's getType compares its input
 * against those keys in a single when expression. It returns the matching ApplicationType value,
 * and Unknown for anything else, null included. The enum is the key table and getType is the
 * lookup, and the two are kept in step by hand, so a key resolves only if getType lists a branch
 * for it.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CancelBrokerCard
import ae.mitevel.dari.core.local.entity.application.CancelPermitAdvertiseBroker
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
import ae.mitevel.dari.core.local.entity.application.DevelopmentContract
import ae.mitevel.dari.core.local.entity.application.EscrowAccountRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountRequestPaymentApproval
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.IssueValuationCertificate
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.OffPlan
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanFirstSellLand
import ae.mitevel.dari.core.local.entity.application.OffPlanFirstSellUnit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanProjectRegistration
import ae.mitevel.dari.core.local.entity.application.OffPlanTerminationLand
import ae.mitevel.dari.core.local.entity.application.OffPlanTerminationUnit
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.PermitAdvertiseBroker
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.RenewPermitAdvertiseBroker
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SurveyingCompany
import ae.mitevel.dari.core.local.entity.application.SurveyingEmployee
import ae.mitevel.dari.core.local.entity.application.Unknown
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha

/**
 * getType matches the key, not the constant name. Renaming a constant therefore leaves lookup
 * unchanged, while editing a key string changes which input resolves. Enum valueOf works on names
 * instead: valueOf("SELL_PURCHASE") throws IllegalArgumentException, whereas
 * getType("SELL_PURCHASE") returns SellAndPurchase.
 */
enum class ApplicationTypeKey(val key: String) {
    ADD_COMPANY(key = "ADD_COMPANY"),
    UPDATE_COMPANY(key = "UPDATE_COMPANY"),
    ADD_POA(key = "ADD_POA"),
    /**
     * The key differs from the constant name: getType("PMA_REGISTRATION") yields AddPMA, while
     * getType("ADD_PMA") finds no branch and yields Unknown.
     */
    ADD_PMA(key= "PMA_REGISTRATION"),
    PMA_RENEWAL(key= "PMA_RENEWAL"),
    PMA_AMENDMENT(key= "PMA_AMENDMENT"),
    PMA_CANCELLATION(key= "PMA_CANCELLATION"),
    /**
     * Matching is exact and case-sensitive, so "ADD_COMPANY_EMPLOYEE" gives AddEmployee, but
     * "ADD_EMPLOYEE" or a lower-case spelling gives Unknown.
     */
    ADD_EMPLOYEE(key = "ADD_COMPANY_EMPLOYEE"),
    LEASE_REGISTRATION(key = "LEASE_REGISTRATION"),
    SELL_AND_PURCHASE(key = "SELL_PURCHASE"),
    LEASE_RENEWAL(key = "LEASE_RENEWAL"),
    LEASE_AMENDMENT(key = "LEASE_AMENDMENT"),
    LEASE_CLOSURE(key = "LEASE_CLOSURE"),
    LEASE_CANCELLATION(key = "LEASE_CANCELLATION"),
    CERTIFICATE_OWNERSHIP(key = "CERT_PROP_OWNERSHIP"),
    CERTIFICATE_TITLE_DEED_LAND(key = "CERT_TITLE_DEED_PLOT"),
    CERTIFICATE_TITLE_DEED_UNIT(key = "CERT_TITLE_DEED_UNIT"),
    CERTIFICATE_SITE_PLAN_LAND(key = "CERT_SITE_PLAN_PLOT"),
    CERTIFICATE_SITE_PLAN_UNIT(key = "CERT_SITE_PLAN_UNIT"),
    CERTIFICATE_VERIFICATION_LAND(key = "CERT_VERIFICATION_PLOT"),
    CERTIFICATE_VERIFICATION_UNIT(key = "CERT_VERIFICATION_UNIT"),
    /**
     * There are three valuation entries with distinct keys. This one resolves to
     * IssueValuationCertificate, while the two REQUEST_VALUATION_CERTIFICATE_ keys below resolve
     * to CertificateValuationLand and CertificateValuationUnit.
     */
    CERTIFICATE_VALUATION(key = "CERTIFICATE_VALUATION"),
    /**
     * Some entries pass the key positionally; it binds to the same key constructor parameter as
     * the named key = form.
     */
    CERTIFICATE_VALUATION_LAND("REQUEST_VALUATION_CERTIFICATE_LAND"),
    CERTIFICATE_VALUATION_UNIT("REQUEST_VALUATION_CERTIFICATE_UNIT"),
    LEASE_TERMINATE_BY_COURT("LEASE_TERMINATION_COURT_ORDER"),
    WAIVER_MUSATAHA(key = "WAIVER_MUSATAHA"),
    RENT_PAYMENT(key = "RENT_FEE_COLLECTION"),
    MORTGAGE_LAND(key = "MORTGAGE_REGISTRATION_LAND"),
    MORTGAGE_UNIT(key = "MORTGAGE_REGISTRATION_UNIT"),
    MORTGAGE_RELEASE(key = "MORTGAGE_RELEASE"),
    NATIONAL_HOUSING_MORTGAGE(key = "NATIONAL_HOUSING_MORTGAGE"),
    LONG_LEASE_TO_MUSATAHA(key = "LONG_LEASE_TO_MUSATAHA"),
    OFF_PLAN(key = "OFF_PLAN"),
    DRC_REGISTRATION(key = "DRC_REGISTRATION"),
    DRC_EXECUTION_STAMP(key = "DRC_EXECUTION_STAMP"),
    DRC_EXPERT_OPINION(key = "DRC_EXPERT_OPINION"),
    OFF_PLAN_FIRST_SELL_UNIT(key = "OFF_PLAN_FIRST_SELL_UNIT"),
    OFF_PLAN_FIRST_SELL_LAND(key = "OFF_PLAN_FIRST_SELL_LAND"),
    OFFPLAN_TO_COMPLETE_LAND(key = "OFFPLAN_TO_COMPLETE_LAND"),
    OFFPLAN_TERMINATION_LAND("OFFPLAN_TERMINATION_LAND"),
    OFFPLAN_TERMINATION_UNIT("OFFPLAN_TERMINATION_UNIT"),
    /**
     * getType("UPDATE_CUSTOMER_DATA") returns ProfessionalRegistration. The key shares no words
     * with the constant name, so search by the key string when tracing where an input goes.
     */
    PROFESSIONAL_REGISTRATION(key = "UPDATE_CUSTOMER_DATA"),
    /**
     * The REQUEST_LICENCE_ prefix is part of the matched string; getType compares the whole key
     * and strips no prefix.
     */
    BROKER_INDIVIDUAL_REGISTRATION(key = "REQUEST_LICENCE_BROKER_INDIVIDUAL"),
    BROKER_EMPLOYEE_REGISTRATION(key = "REQUEST_LICENCE_BROKER_EMPLOYEE"),
    BROKER_COMPANY_REGISTRATION(key = "REQUEST_LICENCE_BROKER_COMPANY"),
    ESCROW_ACCOUNT_REGISTRATION(key = "ESCROW_ACCOUNT_REGISTRATION"),
    PRIMARY_DEVELOPER_REGISTRATION(key = "REQUEST_LICENCE_PRIMARY_DEVELOPER"),
    SECONDARY_DEVELOPER_REGISTRATION(key = "REQUEST_LICENCE_SECONDARY_DEVELOPER"),
    EVALUATOR_COMPANY_REGISTRATION(key = "REQUEST_LICENCE_EVALUATOR_COMPANY"),
    EVALUATOR_EMPLOYEE_REGISTRATION(key = "REQUEST_LICENCE_EVALUATOR_EMPLOYEE"),
    AUCTIONEER_COMPANY_REGISTRATION(key = "REQUEST_LICENCE_AUCTIONEER_COMPANY"),
    AUCTIONEER_EMPLOYEE_REGISTRATION(key = "REQUEST_LICENCE_AUCTIONEER_EMPLOYEE"),
    ESCROW_TRUSTEE_ACCOUNT_REGISTRATION("REQUEST_LICENCE_ESCROW_TRUSTEE_ACCOUNT"),
    OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE("REQUEST_OFFPLAN_ADVERTISEMENT_PERMIT"),
    OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE("REQUEST_OFFPLAN_MARKETING_PERMIT"),
    /**
     * getType resolves these three entries to RealStateLocalExhibition, RealStateForeignExhibition
     * and RealStateProjectLaunch, and references the constant names exactly as spelled here.
     */
    REAL_STATE_LOCAL_EXCHIBITION("REQUEST_LOCAL_EXHIBITION_PERMIT"),
    REAL_STATE_FOREGIN_EXCHIBITION("REQUEST_INTERNATIONAL_EXHIBITION_PERMIT"),
    REAL_STATE_PROJECT_LAUNCH("REQUEST_PROJECT_LAUNCH_EVENT_PERMIT"),
    ADD_SUB_PMA("SUB_PMA_REGISTRATION"),
    POA_TERMINATE("POA_TERMINATE"),
    MORTGAGE_MODIFICATION("MORTGAGE_MODIFICATION"),
    MUSATAHA_CONTRACT_REGISTRATION("MUSATAHA_CONTRACT_REGISTRATION"),
    OFFPLAN_TO_COMPLETE_UNIT("OFFPLAN_TO_COMPLETE_UNIT"),
    OFFPLAN_PROJECT_REGISTRATION("OFFPLAN_PROJECT_REGISTRATION"),
    DEVELOPMENT_CONTRACT("DEVELOPMENT_CONTRACT"),
    ESCROW_ACCOUNT_PAYMENT_APPROVAL("ESCROW_ACCOUNT_PAYMENT_APPROVAL"),
    SURVEYOR_COMPANY_REGISTRATION("REQUEST_LICENCE_SURVEYOR_COMPANY"),
    SURVEYOR_EMPLOYEE_REGISTRATION("REQUEST_LICENCE_SURVEYOR_EMPLOYEE"),
    PERMIT_ADVERTISE_BROKER("PERMIT_ADVERTISE_BROKER"),
    RENEW_PERMIT_ADVERTIS_EBROKER("RENEW_PERMIT_ADVERTISE_BROKER"),
    CANCEL_PERMIT_ADVERTIS_EBROKER("CANCEL_PERMIT_ADVERTISE_BROKER"),
    CANCEL_BROKER_CARD("CANCEL_BROKER_CARD"),
    /**
     * UNKNOWN has no branch of its own in getType. Its key "UNKNOWN" reaches the else branch and
     * still maps to Unknown, the same result as null or any unlisted string.
     */
    UNKNOWN("UNKNOWN"),
    /**
     * The semicolon ends the entry list and is required because the enum body goes on to declare
     * the companion object.
     */
    ;


    /**
     * Declared on the companion, so callers use ApplicationTypeKey.getType(...) without first
     * holding a constant.
     */
    companion object {
        /**
         * Resolves a key string to an ApplicationType by testing the input against each entry's
         * key in branch order and returning the first match. A null argument equals no key and so
         * returns Unknown, as do empty, blank or unlisted strings; no exception is thrown. Each
         * key here is distinct, so at most one branch can match; if two entries ever shared a key,
         * the earlier branch would win.
         */
        fun getType(type: String?): ApplicationType {
            // Each branch condition is an entry's key compared with the subject by equality. The
            // keys are read from the enum entries rather than repeated as literals, which keeps
            // this table tied to the strings declared above.
            return when (type) {
                // Branch order here does not follow declaration order. It matters only for
                // precedence between equal keys, and reordering the enum entries changes their
                // ordinals but not this lookup.
                ADD_COMPANY.key -> AddCompany
                UPDATE_COMPANY.key -> UpdateCompany
                ADD_PMA.key -> AddPMA
                PMA_RENEWAL.key -> PMARenewal
                PMA_AMENDMENT.key -> PMAAmendment
                PMA_CANCELLATION.key -> PMACancellation
                ADD_EMPLOYEE.key -> AddEmployee
                LEASE_REGISTRATION.key -> LeaseRegistration
                SELL_AND_PURCHASE.key -> SellAndPurchase
                LEASE_RENEWAL.key -> LeaseRenewal
                LEASE_AMENDMENT.key -> LeaseAmendment
                LEASE_CLOSURE.key -> LeaseClosure
                // LEASE_CANCELLATION maps to LeaseCancel. The ApplicationType names do not always
                // mirror the enum names, so check each pair when adding a type.
                LEASE_CANCELLATION.key -> LeaseCancel
                OFF_PLAN.key -> OffPlan
                ADD_POA.key -> AddPOA
                CERTIFICATE_OWNERSHIP.key -> CertificateOwnership
                CERTIFICATE_TITLE_DEED_LAND.key -> CertificateTitleDeedLand
                CERTIFICATE_TITLE_DEED_UNIT.key -> CertificateTitleDeedUnit
                CERTIFICATE_SITE_PLAN_LAND.key -> CertificateSitePlanLand
                CERTIFICATE_SITE_PLAN_UNIT.key -> CertificateSitePlanUnit
                CERTIFICATE_VERIFICATION_LAND.key -> CertificateVerificationLand
                CERTIFICATE_VERIFICATION_UNIT.key -> CertificateVerificationUnit
                // The unit branch is tested before the land branch, the reverse of declaration
                // order; with distinct keys this has no effect on the result.
                CERTIFICATE_VALUATION_UNIT.key -> CertificateValuationUnit
                CERTIFICATE_VALUATION_LAND.key -> CertificateValuationLand
                CERTIFICATE_VALUATION.key -> IssueValuationCertificate
                LEASE_TERMINATE_BY_COURT.key -> LeaseTerminateByCourt
                WAIVER_MUSATAHA.key -> WaiverMusataha
                LONG_LEASE_TO_MUSATAHA.key -> LongLeaseToMusataha
                MUSATAHA_CONTRACT_REGISTRATION.key -> MusatahaRegistration
                OFF_PLAN_FIRST_SELL_UNIT.key -> OffPlanFirstSellUnit
                OFF_PLAN_FIRST_SELL_LAND.key -> OffPlanFirstSellLand
                OFFPLAN_TO_COMPLETE_LAND.key -> OffPlanToCompleteLand
                MORTGAGE_LAND.key -> MortgageLand
                MORTGAGE_UNIT.key -> MortgageUnit
                MORTGAGE_RELEASE.key -> MortgageRelease
                // RENT_PAYMENT is matched by "RENT_FEE_COLLECTION" and gives RentPayment.
                RENT_PAYMENT.key -> RentPayment
                NATIONAL_HOUSING_MORTGAGE.key -> NationalHousingLoanMortgage
                OFFPLAN_TERMINATION_LAND.key -> OffPlanTerminationLand
                OFFPLAN_TERMINATION_UNIT.key -> OffPlanTerminationUnit
                DRC_REGISTRATION.key -> DRCRegistration
                DRC_EXECUTION_STAMP.key -> DRCExecutionStamp
                DRC_EXPERT_OPINION.key -> DRCExpertOpinion
                BROKER_INDIVIDUAL_REGISTRATION.key -> BrokerIndividualRegistration
                BROKER_EMPLOYEE_REGISTRATION.key -> BrokerEmployeeRegistration
                PROFESSIONAL_REGISTRATION.key -> ProfessionalRegistration
                ESCROW_ACCOUNT_REGISTRATION.key -> EscrowAccountRegistration
                BROKER_COMPANY_REGISTRATION.key -> BrokerCompanyRegistration
                // ESCROW_TRUSTEE_ACCOUNT_REGISTRATION resolves to
                // EscrowAccountTrusteeRegistration, whose word order differs from the constant's.
                ESCROW_TRUSTEE_ACCOUNT_REGISTRATION.key -> EscrowAccountTrusteeRegistration
                SECONDARY_DEVELOPER_REGISTRATION.key -> SecondaryDeveloperRegistration
                PRIMARY_DEVELOPER_REGISTRATION.key -> PrimaryDeveloperRegistration
                EVALUATOR_EMPLOYEE_REGISTRATION.key -> EvaluatorEmployeeRegistration
                EVALUATOR_COMPANY_REGISTRATION.key -> EvaluatorCompanyRegistration
                AUCTIONEER_EMPLOYEE_REGISTRATION.key -> AuctioneerEmployeeRegistration
                AUCTIONEER_COMPANY_REGISTRATION.key -> AuctioneerCompanyRegistration
                OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE.key -> OffPlanAdvertisementPermit
                OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE.key -> OffPlanMarketingPermit
                REAL_STATE_LOCAL_EXCHIBITION.key -> RealStateLocalExhibition
                REAL_STATE_FOREGIN_EXCHIBITION.key -> RealStateForeignExhibition
                REAL_STATE_PROJECT_LAUNCH.key -> RealStateProjectLaunch
                ADD_SUB_PMA.key -> AddSubPMA
                POA_TERMINATE.key -> POATerminate
                MORTGAGE_MODIFICATION.key -> MortgageModification
                OFFPLAN_TO_COMPLETE_UNIT.key -> OffPlanToCompleteUnit
                OFFPLAN_PROJECT_REGISTRATION.key -> OffPlanProjectRegistration
                DEVELOPMENT_CONTRACT.key -> DevelopmentContract
                ESCROW_ACCOUNT_PAYMENT_APPROVAL.key -> EscrowAccountRequestPaymentApproval
                // The surveyor licence keys resolve to SurveyingCompany and SurveyingEmployee.
                SURVEYOR_COMPANY_REGISTRATION.key -> SurveyingCompany
                SURVEYOR_EMPLOYEE_REGISTRATION.key -> SurveyingEmployee
                PERMIT_ADVERTISE_BROKER.key -> PermitAdvertiseBroker
                // The renew and cancel permit keys differ from "PERMIT_ADVERTISE_BROKER" only by
                // prefix. Each is a separate exact match giving its own result, so
                // "RENEW_PERMIT_ADVERTISE_BROKER" never resolves to PermitAdvertiseBroker.
                RENEW_PERMIT_ADVERTIS_EBROKER.key -> RenewPermitAdvertiseBroker
                CANCEL_PERMIT_ADVERTIS_EBROKER.key -> CancelPermitAdvertiseBroker
                // A new enum entry needs its own branch added above the else that follows. Without
                // one, its key falls through to Unknown like any unrecognised input. The compiler
                // gives no warning, because the when is on a String, not on the enum, and the else
                // branch makes it exhaustive.
                CANCEL_BROKER_CARD.key -> CancelBrokerCard
                else -> Unknown
            }

        }
    }
}
