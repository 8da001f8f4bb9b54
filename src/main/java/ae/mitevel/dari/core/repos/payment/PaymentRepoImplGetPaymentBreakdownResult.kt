/*
 * Picks the remote payment-breakdown request that matches an application's type and returns that
 * call's result unchanged. One if/else chain tests the type against single values or small groups
 * in order, and the first match decides the request. Every named branch sends only the application
 * ID. Any type not listed falls through to a generic request that also takes the current
 * application step. All requests go through the paymentRemote of the PaymentRepoImpl passed in.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * The star-projected RemoteResponse lets each branch return a response with its own payload type,
 * so callers must know which body type to expect for the type they passed.
 */
internal suspend fun getPaymentBreakdownResult(
    applicationType: ApplicationType,
    impl: PaymentRepoImpl,
    applicationID: Long,
    currentApplicationStep: ApplicationStep,
): Result<RemoteResponse<*>> = if (applicationType == SellAndPurchase) {
    // SellAndPurchase is checked first, by equality, so it never reaches the generic fallback.
    impl.paymentRemote.getSalePurchacePaymentBreakDown(applicationID)
} else if (applicationType in arrayOf(
        CertificateOwnership,
        CertificateSitePlanUnit,
        CertificateSitePlanLand,
        CertificateVerificationUnit,
        CertificateVerificationLand,
    )
) {
    // These five certificate types share one request; the two valuation certificates are left out
    // here and handled by their own branch further down.
    impl.paymentRemote.getCertificatePaymentBreakDown(applicationID)
} else if (applicationType in arrayOf(PMARenewal, PMAAmendment, AddPMA, AddSubPMA)) {
    // All four PMA-related types (renewal, amendment, add and add-sub) share one breakdown
    // request.
    impl.paymentRemote.getPMAPaymentBreakdown(applicationID)
} else if (applicationType == RentPayment) {
    // Rent payments use their own request, which takes just the application ID.
    impl.paymentRemote.getRentPaymentServiceRentBreakdown(applicationID)
} else if (applicationType == DRCExecutionStamp || applicationType == DRCExpertOpinion) {
    // Both DRC types call getPaymentBreakdown, which differs from the fallback's
    // getPaymentBreakDown in letter case and takes no step argument.
    impl.paymentRemote.getPaymentBreakdown(applicationID)
} else if (applicationType in arrayOf(
        BrokerIndividualRegistration,
        BrokerCompanyRegistration,
        PrimaryDeveloperRegistration,
        BrokerEmployeeRegistration,
        AuctioneerEmployeeRegistration,
        AuctioneerCompanyRegistration,
        EvaluatorCompanyRegistration,
        EvaluatorEmployeeRegistration,
    )
) {
    // These eight registration types, for brokers, the primary developer, auctioneers and
    // evaluators, share one request.
    impl.paymentRemote.getBrokerPaymentBreakdown(applicationID)
} else if (applicationType in arrayOf(
        OffPlanAdvertisementPermit,
        OffPlanMarketingPermit,
        RealStateProjectLaunch,
        RealStateLocalExhibition,
        RealStateForeignExhibition
    )
) {
    // These five permit, launch and exhibition types share one request.
    impl.paymentRemote.getDotNetServicesPaymentBreakDown(applicationID)
} else if (applicationType in arrayOf(
        CertificateValuationUnit,
        CertificateValuationLand,
    )
) {
    // Only the unit and land valuation certificates reach this branch.
    impl.paymentRemote.getValuationCertificatePaymentBreakdown(applicationID)
} else if (applicationType == MusatahaRegistration) {
    // Musataha registration has its own request.
    impl.paymentRemote.getMusatahaRegistrationPaymentBreakdown(applicationID)
} else {
    // Every other type, including any ApplicationType value added later but not listed above,
    // lands here. This is the only branch that passes currentApplicationStep.
    impl.paymentRemote.getPaymentBreakDown(applicationID, currentApplicationStep)
}
