/*
 * Translates each local application type and workflow into the identifiers used elsewhere: request
 * keys for remote calls, service types, and the text keys used to download licenses and permits.
 * Every mapping is a top-level extension function built on a single `when` expression. None of
 * them keep state, so they can be called in any order and from any thread. The two remote-key
 * mappings have no `else` branch, so the compiler rejects a new `ApplicationType` or
 * `ApplicationWorkflow` object until it is given a key. The service-type and download-key mappings
 * end in an `else` fallback, so a new type compiles there and quietly receives the default.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.AddCompanyWorkflow
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddEmployeeWorkflow
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPMAWorkFlow
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddPOAWorkflow
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeWorkflow
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualWorkflow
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
import ae.mitevel.dari.core.local.entity.application.DRCRequestExpertOpinionWorkflow
import ae.mitevel.dari.core.local.entity.application.DRCWorkflow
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
import ae.mitevel.dari.core.local.entity.application.LeaseClosureWorkFlow
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRegistrationWorkflow
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourtWorkFlow
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusatahaWorkFlow
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageModificationWorkFlow
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageReleaseWorkFlow
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MortgageWorkFlow
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistrationWorkflow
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
import ae.mitevel.dari.core.local.entity.application.ProfessionalWorkflow
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibitionWorkflow
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibitionWorkflow
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunchWorkflow
import ae.mitevel.dari.core.local.entity.application.RenewPermitAdvertiseBroker
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.RentPaymentWorkFlow
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SellAndPurchaseWorkflow
import ae.mitevel.dari.core.local.entity.application.SurveyingCompany
import ae.mitevel.dari.core.local.entity.application.SurveyingEmployee
import ae.mitevel.dari.core.local.entity.application.TerminatePMAWorkFlow
import ae.mitevel.dari.core.local.entity.application.Unknown
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.UpdateCompanyWorkflow
import ae.mitevel.dari.core.local.entity.application.ValuationLandCertificateWorkflow
import ae.mitevel.dari.core.local.entity.application.ValuationUnitCertificateWorkflow
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.application.WaiverMusatahaWorkFlow
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.request.ApplicationWorkflowKey

/** The remote key as a property, as the features read it. */
val ApplicationType.remoteKey: ApplicationTypeKey
    @JvmName("remoteKeyOf") get() = getRemoteKey()

/**
 * Returns the request key that the remote side expects for this application type. The `when` is
 * used as a return value and has no `else`, so it compiles only because every `ApplicationType`
 * object has a branch. Adding a type without adding a line here is a compile error rather than a
 * runtime surprise. Example: `AddSubPMA.getRemoteKey()` gives `ADD_SUB_PMA`, while
 * `getServiceType()` below maps the same object to `REGISTER_PMA_AGREEMENT`, so the two mappings
 * are not interchangeable.
 */
fun ApplicationType.getRemoteKey(): ApplicationTypeKey {
    // Each branch compares the receiver against a singleton object by equality. Branches are tried
    // from top to bottom and the first match supplies the result, so no fallthrough or ordering
    // logic is involved.
    return when (this) {
        AddCompany -> ApplicationTypeKey.ADD_COMPANY
        UpdateCompany -> ApplicationTypeKey.UPDATE_COMPANY
        LeaseRegistration -> ApplicationTypeKey.LEASE_REGISTRATION
        SellAndPurchase -> ApplicationTypeKey.SELL_AND_PURCHASE
        LeaseRenewal -> ApplicationTypeKey.LEASE_RENEWAL
        LeaseAmendment -> ApplicationTypeKey.LEASE_AMENDMENT
        LeaseCancel -> ApplicationTypeKey.LEASE_CANCELLATION
        LeaseClosure -> ApplicationTypeKey.LEASE_CLOSURE
        AddPOA -> ApplicationTypeKey.ADD_POA
        AddPMA -> ApplicationTypeKey.ADD_PMA
        AddSubPMA -> ApplicationTypeKey.ADD_SUB_PMA
        PMAAmendment -> ApplicationTypeKey.PMA_AMENDMENT
        PMARenewal -> ApplicationTypeKey.PMA_RENEWAL
        PMACancellation -> ApplicationTypeKey.PMA_CANCELLATION
        AddEmployee -> ApplicationTypeKey.ADD_EMPLOYEE
        CertificateOwnership -> ApplicationTypeKey.CERTIFICATE_OWNERSHIP
        CertificateTitleDeedLand -> ApplicationTypeKey.CERTIFICATE_TITLE_DEED_LAND
        CertificateTitleDeedUnit -> ApplicationTypeKey.CERTIFICATE_TITLE_DEED_UNIT
        CertificateSitePlanUnit -> ApplicationTypeKey.CERTIFICATE_SITE_PLAN_UNIT
        CertificateSitePlanLand -> ApplicationTypeKey.CERTIFICATE_SITE_PLAN_LAND
        CertificateVerificationUnit -> ApplicationTypeKey.CERTIFICATE_VERIFICATION_UNIT
        CertificateVerificationLand -> ApplicationTypeKey.CERTIFICATE_VERIFICATION_LAND
        // This general valuation certificate gets its own `CERTIFICATE_VALUATION` key, separate
        // from the land and unit valuation certificates further down. Changing one of these three
        // does not change the others.
        IssueValuationCertificate -> ApplicationTypeKey.CERTIFICATE_VALUATION
        LeaseTerminateByCourt -> ApplicationTypeKey.LEASE_TERMINATE_BY_COURT
        WaiverMusataha -> ApplicationTypeKey.WAIVER_MUSATAHA
        MortgageUnit -> ApplicationTypeKey.MORTGAGE_UNIT
        MortgageLand -> ApplicationTypeKey.MORTGAGE_LAND
        MortgageRelease -> ApplicationTypeKey.MORTGAGE_RELEASE
        NationalHousingLoanMortgage -> ApplicationTypeKey.NATIONAL_HOUSING_MORTGAGE
        LongLeaseToMusataha -> ApplicationTypeKey.LONG_LEASE_TO_MUSATAHA
        OffPlan -> ApplicationTypeKey.OFF_PLAN
        OffPlanFirstSellUnit -> ApplicationTypeKey.OFF_PLAN_FIRST_SELL_UNIT
        OffPlanFirstSellLand -> ApplicationTypeKey.OFF_PLAN_FIRST_SELL_LAND
        OffPlanToCompleteLand -> ApplicationTypeKey.OFFPLAN_TO_COMPLETE_LAND
        RentPayment -> ApplicationTypeKey.RENT_PAYMENT
        OffPlanTerminationLand -> ApplicationTypeKey.OFFPLAN_TERMINATION_LAND
        OffPlanTerminationUnit -> ApplicationTypeKey.OFFPLAN_TERMINATION_UNIT
        DRCRegistration -> ApplicationTypeKey.DRC_REGISTRATION
        ProfessionalRegistration -> ApplicationTypeKey.PROFESSIONAL_REGISTRATION
        BrokerCompanyRegistration -> ApplicationTypeKey.BROKER_COMPANY_REGISTRATION
        BrokerEmployeeRegistration -> ApplicationTypeKey.BROKER_EMPLOYEE_REGISTRATION
        BrokerIndividualRegistration -> ApplicationTypeKey.BROKER_INDIVIDUAL_REGISTRATION
        EscrowAccountRegistration -> ApplicationTypeKey.ESCROW_ACCOUNT_REGISTRATION
        EscrowAccountRequestPaymentApproval -> ApplicationTypeKey.ESCROW_ACCOUNT_PAYMENT_APPROVAL
        AuctioneerCompanyRegistration -> ApplicationTypeKey.AUCTIONEER_COMPANY_REGISTRATION
        AuctioneerEmployeeRegistration -> ApplicationTypeKey.AUCTIONEER_EMPLOYEE_REGISTRATION
        EvaluatorCompanyRegistration -> ApplicationTypeKey.EVALUATOR_COMPANY_REGISTRATION
        EvaluatorEmployeeRegistration -> ApplicationTypeKey.EVALUATOR_EMPLOYEE_REGISTRATION
        PrimaryDeveloperRegistration -> ApplicationTypeKey.PRIMARY_DEVELOPER_REGISTRATION
        SecondaryDeveloperRegistration -> ApplicationTypeKey.SECONDARY_DEVELOPER_REGISTRATION
        EscrowAccountTrusteeRegistration -> ApplicationTypeKey.ESCROW_TRUSTEE_ACCOUNT_REGISTRATION
        DRCExpertOpinion -> ApplicationTypeKey.DRC_EXPERT_OPINION
        DRCExecutionStamp -> ApplicationTypeKey.DRC_EXECUTION_STAMP
        OffPlanAdvertisementPermit -> ApplicationTypeKey.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE
        OffPlanMarketingPermit -> ApplicationTypeKey.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE
        // Both key constants here are spelled exactly as the `ApplicationTypeKey` declaration
        // spells them. Renaming them in the key type would require updating this branch and the
        // matching workflow branch together.
        RealStateForeignExhibition -> ApplicationTypeKey.REAL_STATE_FOREGIN_EXCHIBITION
        RealStateLocalExhibition -> ApplicationTypeKey.REAL_STATE_LOCAL_EXCHIBITION
        RealStateProjectLaunch -> ApplicationTypeKey.REAL_STATE_PROJECT_LAUNCH
        CertificateValuationLand -> ApplicationTypeKey.CERTIFICATE_VALUATION_LAND
        CertificateValuationUnit -> ApplicationTypeKey.CERTIFICATE_VALUATION_UNIT
        POATerminate -> ApplicationTypeKey.POA_TERMINATE
        // The local names say "Surveying" but the keys say "SURVEYOR ... REGISTRATION". Searching
        // for one spelling will not find the other, so check both when tracing surveyor requests.
        SurveyingCompany -> ApplicationTypeKey.SURVEYOR_COMPANY_REGISTRATION
        SurveyingEmployee -> ApplicationTypeKey.SURVEYOR_EMPLOYEE_REGISTRATION
        MusatahaRegistration -> ApplicationTypeKey.MUSATAHA_CONTRACT_REGISTRATION
        MortgageModification -> ApplicationTypeKey.MORTGAGE_MODIFICATION
        OffPlanToCompleteLand -> ApplicationTypeKey.OFFPLAN_TO_COMPLETE_LAND
        OffPlanToCompleteUnit -> ApplicationTypeKey.OFFPLAN_TO_COMPLETE_UNIT
        // The fallback `Unknown` type still maps to a real key, `UNKNOWN`. Callers therefore
        // always receive a key, and this function never throws for any `ApplicationType`.
        Unknown -> ApplicationTypeKey.UNKNOWN
        OffPlanProjectRegistration -> ApplicationTypeKey.OFFPLAN_PROJECT_REGISTRATION
        PermitAdvertiseBroker -> ApplicationTypeKey.PERMIT_ADVERTISE_BROKER
        // The renew and cancel broker-permit keys below use the constant names as declared in
        // `ApplicationTypeKey`. They differ in spelling from the `ServiceType` constants that the
        // same objects map to in `getServiceType()`.
        RenewPermitAdvertiseBroker -> ApplicationTypeKey.RENEW_PERMIT_ADVERTIS_EBROKER
        CancelPermitAdvertiseBroker -> ApplicationTypeKey.CANCEL_PERMIT_ADVERTIS_EBROKER
        CancelBrokerCard -> ApplicationTypeKey.CANCEL_BROKER_CARD
        DevelopmentContract -> ApplicationTypeKey.DEVELOPMENT_CONTRACT
    }
}


/**
 * Returns the remote key for a workflow. This is a separate overload from the `ApplicationType`
 * version, and Kotlin picks between them by the static type of the receiver. Like that version it
 * has no `else`, so every `ApplicationWorkflow` object must be listed. There are fewer workflows
 * than application types, and nothing here derives one mapping from the other. A workflow's key
 * therefore has to be kept in step by hand with the key of the application type it serves.
 */
fun ApplicationWorkflow.getRemoteKey(): ApplicationWorkflowKey {
    // `ApplicationWorkflowKey` is a different type from `ApplicationTypeKey`. A constant such as
    // `ADD_COMPANY` in one is not the same value as the constant with the same name in the other,
    // even when the names match.
    return when (this) {
        AddCompanyWorkflow -> ApplicationWorkflowKey.ADD_COMPANY
        UpdateCompanyWorkflow -> ApplicationWorkflowKey.UPDATE_COMPANY
        LeaseRegistrationWorkflow -> ApplicationWorkflowKey.LEASE_REGISTRATION
        SellAndPurchaseWorkflow -> ApplicationWorkflowKey.SELL_AND_PURCHASE
        AddPOAWorkflow -> ApplicationWorkflowKey.ADD_POA
        AddEmployeeWorkflow -> ApplicationWorkflowKey.ADD_EMPLOYEE
        LeaseClosureWorkFlow -> ApplicationWorkflowKey.LEASE_CLOSURE
        LeaseTerminateByCourtWorkFlow -> ApplicationWorkflowKey.LEASE_TERMINATE_BY_COURT
        AddPMAWorkFlow -> ApplicationWorkflowKey.ADD_PMA
        TerminatePMAWorkFlow -> ApplicationWorkflowKey.TERMINATE_PMA
        // This workflow's key carries an `_ONLINE` suffix, so its name differs from the
        // `LONG_LEASE_TO_MUSATAHA` key used for the matching application type.
        LongLeaseToMusatahaWorkFlow -> ApplicationWorkflowKey.LONG_LEASE_TO_MUSATAHA_ONLINE
        WaiverMusatahaWorkFlow -> ApplicationWorkflowKey.WAIVER_MUSATAHA
        // A single `MORTGAGE` workflow key is produced here, while the application-type mapping
        // gives unit and land mortgages the separate keys `MORTGAGE_UNIT` and `MORTGAGE_LAND`.
        MortgageWorkFlow -> ApplicationWorkflowKey.MORTGAGE
        MortgageReleaseWorkFlow -> ApplicationWorkflowKey.MORTGAGE_RELEASE
        RentPaymentWorkFlow -> ApplicationWorkflowKey.RENT_PAYMENT
        // The DRC registration and expert-opinion workflows reuse the key names of their
        // application types, but they are `ApplicationWorkflowKey` values.
        DRCWorkflow -> ApplicationWorkflowKey.DRC_REGISTRATION
        DRCRequestExpertOpinionWorkflow -> ApplicationWorkflowKey.DRC_EXPERT_OPINION
        ProfessionalWorkflow -> ApplicationWorkflowKey.PROFESSIONAL_REGISTRATION
        BrokerEmployeeWorkflow -> ApplicationWorkflowKey.BROKER_EMPLOYEE_REGISTRATION
        BrokerIndividualWorkflow -> ApplicationWorkflowKey.BROKER_INDIVIDUAL_REGISTRATION
        RealStateForeignExhibitionWorkflow -> ApplicationWorkflowKey.REAL_STATE_FOREGIN_EXCHIBITION
        RealStateLocalExhibitionWorkflow -> ApplicationWorkflowKey.REAL_STATE_LOCAL_EXCHIBITION
        RealStateProjectLaunchWorkflow -> ApplicationWorkflowKey.REAL_STATE_PROJECT_LAUNCH
        // The valuation certificate workflows are named by subject first
        // (`VALUATION_LAND_CERTIFICATE`), whereas the application-type keys put `CERTIFICATE`
        // first (`CERTIFICATE_VALUATION_LAND`).
        ValuationLandCertificateWorkflow -> ApplicationWorkflowKey.VALUATION_LAND_CERTIFICATE
        ValuationUnitCertificateWorkflow -> ApplicationWorkflowKey.VALUATION_UNIT_CERTIFICATE
        MusatahaRegistrationWorkflow -> ApplicationWorkflowKey.MUSATAHA_REGISTRATION
        MortgageModificationWorkFlow -> ApplicationWorkflowKey.MORTGAGE_MODIFICATION
    }
}

/**
 * Returns the hyphenated key that identifies which license, permit or certificate document to
 * download for this type. Only registration, permit, surveyor and valuation-certificate types have
 * a key. Every other type falls through to `else` and receives an empty string. Because of that
 * `else`, a newly added type compiles without a branch here and silently gets the empty string.
 * Example: `RealStateForeignExhibition` gives `"international-exhibition-permit"`, while
 * `IssueValuationCertificate`, which has no branch, gives `""`.
 */
fun ApplicationType.getDownloadLicenseTypeKey(): String {
    return when (this) {
        BrokerIndividualRegistration -> "broker-individual"
        BrokerEmployeeRegistration -> "broker-employee"
        BrokerCompanyRegistration -> "broker-company"
        AuctioneerCompanyRegistration -> "auctioneer-company"
        AuctioneerEmployeeRegistration -> "auctioneer-employee"
        EvaluatorCompanyRegistration -> "evaluator-company"
        EvaluatorEmployeeRegistration -> "evaluator-employee"
        PrimaryDeveloperRegistration -> "primary-developer"
        SecondaryDeveloperRegistration -> "secondary-developer"
        // `EscrowAccountTrusteeRegistration` maps to `"account-trustee"`. That text is not formed
        // from the type name the way the broker, auctioneer and evaluator keys are.
        EscrowAccountTrusteeRegistration -> "account-trustee"
        OffPlanAdvertisementPermit -> "sale-advertisement-permit"
        OffPlanMarketingPermit -> "sale-marketing-permit"
        RealStateProjectLaunch -> "event-launch-permit"
        RealStateLocalExhibition -> "local-exhibition-permit"
        RealStateForeignExhibition -> "international-exhibition-permit"
        // A braced branch evaluates to its last expression. This branch and the unit one below
        // return their strings exactly as the single-line branches do.
        CertificateValuationLand -> {
            "land-valuation-certificate"
        }

        CertificateValuationUnit -> {
            "unit-valuation-certificate"
        }

        // The surveyor keys follow the same `<role>-<company|employee>` pattern as the broker,
        // auctioneer and evaluator keys above.
        SurveyingCompany -> "surveyor-company"
        SurveyingEmployee -> "surveyor-employee"
        else -> ""
    }
}

/**
 * Maps an application type to the `ServiceType` value for the same service. The mapping is
 * many-to-one: two application types can share a service type, so the original type cannot always
 * be recovered from the result. Types without a branch, such as `OffPlan`, `POATerminate` and
 * `Unknown`, reach `else` and get `ServiceType.UNKNOWN`. A new type also defaults to `UNKNOWN`
 * without any compile error, so it must be added here by hand.
 */
fun ApplicationType.getServiceType(): ServiceType {
    return when (this) {
        AddCompany -> ServiceType.ADD_COMPANY
        UpdateCompany -> ServiceType.UPDATE_COMPANY
        LeaseRegistration -> ServiceType.LEASE_REGISTRATION
        // The service name differs from the type name here (`SELL_PROPERTY`), and the remote key
        // for the same object is `SELL_AND_PURCHASE`.
        SellAndPurchase -> ServiceType.SELL_PROPERTY
        LeaseRenewal -> ServiceType.LEASE_RENEWAL
        LeaseAmendment -> ServiceType.LEASE_AMENDMENT
        LeaseCancel -> ServiceType.LEASE_CANCEL
        LeaseClosure -> ServiceType.LEASE_CLOSURE
        AddPOA -> ServiceType.ADD_POA
        // A comma joins two conditions in one branch. Both `AddPMA` and `AddSubPMA` produce
        // `REGISTER_PMA_AGREEMENT`, even though their remote keys are distinct (`ADD_PMA` and
        // `ADD_SUB_PMA`).
        AddPMA, AddSubPMA -> ServiceType.REGISTER_PMA_AGREEMENT
        PMAAmendment -> ServiceType.PMA_AMENDMENT
        PMARenewal -> ServiceType.PMA_RENEW
        PMACancellation -> ServiceType.PMA_CANCELLATION
        AddEmployee -> ServiceType.ADD_EMPLOYEE
        CertificateOwnership -> ServiceType.ISSUE_CERTIFICATE_OWNERSHIP
        // The general valuation certificate and the land and unit valuation certificates each get
        // their own `ServiceType`, mirroring their three separate remote keys.
        IssueValuationCertificate -> ServiceType.ISSUE_VALUATION_CERTIFICATE
        CertificateTitleDeedLand -> ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_LAND
        CertificateTitleDeedUnit -> ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_UNIT
        CertificateSitePlanUnit -> ServiceType.ISSUE_CERTIFICATE_SITE_PLAN_UNIT
        CertificateSitePlanLand -> ServiceType.ISSUE_CERTIFICATE_SITE_PLAN_LAND
        CertificateVerificationUnit -> ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_UNIT
        CertificateVerificationLand -> ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_LAND
        CertificateValuationLand -> ServiceType.ISSUE_CERTIFICATE_VALUATION_LAND
        CertificateValuationUnit -> ServiceType.ISSUE_CERTIFICATE_VALUATION_UNIT
        LeaseTerminateByCourt -> ServiceType.LEASE_TERMINATE_BY_COURT
        MortgageUnit -> ServiceType.MORTGAGE_REGISTRATION_UNIT
        MortgageLand -> ServiceType.MORTGAGE_REGISTRATION_LAND
        MortgageRelease -> ServiceType.MORTGAGE_RELEASE
        NationalHousingLoanMortgage -> ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN
        RentPayment -> ServiceType.RENT_PAYMENT
        LongLeaseToMusataha -> ServiceType.LONG_LEASE_TO_MUSATAHA
        WaiverMusataha -> ServiceType.WAIVER_MUSATAHA
        // Dispute registration maps to `DISPUTE_REGISTRATION`, while its remote key is
        // `DRC_REGISTRATION`. Searching one name will not find the other.
        DRCRegistration -> ServiceType.DISPUTE_REGISTRATION
        // Registration types for licensed roles map to `LICENSE_*` service types rather than to
        // names ending in `REGISTRATION`.
        BrokerIndividualRegistration -> ServiceType.LICENSE_BROKER_INDIVIDUAL
        BrokerEmployeeRegistration -> ServiceType.LICENSE_BROKER_EMPLOYEE
        BrokerCompanyRegistration -> ServiceType.LICENSE_BROKER_COMPANY
        SecondaryDeveloperRegistration -> ServiceType.LICENSE_SECONDARY_DEVELOPER
        PrimaryDeveloperRegistration -> ServiceType.LICENSE_PRIMARY_DEVELOPER
        EvaluatorCompanyRegistration -> ServiceType.LICENSE_EVALUATOR_COMPANY
        EvaluatorEmployeeRegistration -> ServiceType.LICENSE_EVALUATOR_EMPLOYEE
        AuctioneerCompanyRegistration -> ServiceType.LICENSE_AUCTIONEER_COMPANY
        AuctioneerEmployeeRegistration -> ServiceType.LICENSE_AUCTIONEER_EMPLOYEE
        EscrowAccountRegistration -> ServiceType.ESCROW_TRUSTEE_ACCOUNT
        EscrowAccountRequestPaymentApproval -> ServiceType.ESCROW_ACCOUNT_PAYMENT_APPROVAL
        OffPlanAdvertisementPermit -> ServiceType.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE
        OffPlanMarketingPermit -> ServiceType.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE
        // The foreign exhibition maps to `INTERNATIONAL_EXHIBITION_PERMIT_ISSUANCE`, which matches
        // its download key `"international-exhibition-permit"` rather than its remote key name.
        RealStateForeignExhibition -> ServiceType.INTERNATIONAL_EXHIBITION_PERMIT_ISSUANCE
        RealStateLocalExhibition -> ServiceType.LOCAL_EXHIBITION_PERMIT_ISSUANCE
        RealStateProjectLaunch -> ServiceType.PROJECT_LAUNCH_PERMIT_ISSUANCE
        DRCExecutionStamp -> ServiceType.DRC_EXECUTION_STAMP
        SurveyingCompany -> ServiceType.LICENSE_SURVEYOR_COMPANY
        SurveyingEmployee -> ServiceType.LICENSE_SURVEYOR_EMPLOYEE
        MusatahaRegistration -> ServiceType.MUSATAHA_CONTRACT_REGISTRATION
        MortgageModification -> ServiceType.MORTGAGE_MODIFICATION
        PermitAdvertiseBroker -> ServiceType.PERMIT_ADVERTISE_BROKER
        RenewPermitAdvertiseBroker -> ServiceType.RENEW_PERMIT_ADVERTISE_BROKER
        CancelPermitAdvertiseBroker -> ServiceType.CANCEL_PERMIT_ADVERTISE_BROKER
        CancelBrokerCard -> ServiceType.CANCEL_BROKER_CARD
        // This is the last explicit branch. Anything below it is handled by the `else`, which
        // returns `ServiceType.UNKNOWN`. That includes the off-plan sale, completion and
        // termination types and `DRCExpertOpinion`.
        DevelopmentContract -> ServiceType.DEVELOPMENT_CONTRACT
        else -> ServiceType.UNKNOWN
    }
}
