/*
 * Builds the payment summary ViewModel for one application. create reads the fragment's navigation
 * arguments, turns the workflow key into an ApplicationType, and walks an if/else chain where the
 * first matching type picks a PaymentApplicationDetailsController along with the repositories that
 * controller needs. Any type not matched falls through to LeaseAndSellPaymentController. The
 * chosen controller is then handed to PaymentSummaryViewModel together with shared repositories,
 * the saved state handle and the parsed ids. Every input comes from the fragment held by
 * PaymentSummaryModule, so create must run while that fragment is attached and carries its
 * arguments.
 */
package ae.mitevel.dari.features.payment.paymentsummary.di

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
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
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummaryArgs
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryViewModel
import ae.mitevel.dari.features.payment.paymentsummary.drc.DrcPaymentController
import ae.mitevel.dari.features.payment.paymentsummary.leasesellandcertificatecontroller.LeaseAndSellPaymentController
import ae.mitevel.dari.features.payment.paymentsummary.longleasetomusataha.LongLeasToMusatahaDetailsController
import ae.mitevel.dari.features.payment.paymentsummary.mortgage.MortgagePaymentController
import ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification.MortgageModificationPaymentController
import ae.mitevel.dari.features.payment.paymentsummary.musataharegistration.MusatahaRegistrationPaymentController
import ae.mitevel.dari.features.payment.paymentsummary.offplan.OffPlanPaymentController
import ae.mitevel.dari.features.payment.paymentsummary.permitpaymentcontroller.PermitPaymentController
import ae.mitevel.dari.features.payment.paymentsummary.pmacontroller.PMAPaymentController
import ae.mitevel.dari.features.payment.paymentsummary.professional.ProfessionalPaymentController
import ae.mitevel.dari.features.payment.paymentsummary.releasemortgage.ReleaseMortgagePaymentController
import ae.mitevel.dari.features.payment.paymentsummary.rentpayment.RentPaymentPaymentSummaryController
import ae.mitevel.dari.features.payment.paymentsummary.valuationcertificate.ValuationCertificatePaymentController
import ae.mitevel.dari.features.payment.paymentsummary.waivermusataha.WaiverMusatahaPaymentController

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

import dagger.Lazy

/**
 * Takes every repository that any branch of create could need. Many, such as drcRepo, offPlanRepo
 * or appointmentRepo, serve a single branch, while walletRepo, userRepo and paymentAnalytics go
 * only to the ViewModel. applicationReviewRepo, paymentRepo, keyValueDatabase and
 * certificateAnalytics reach both some controllers and the ViewModel.
 */
class PaymentSummaryViewModelFactory(
    private val module: PaymentSummaryModule,
    private val longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val waiverMusatahaRepo: WaiverMusatahaRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val nhlRepo: Lazy<MortgageRepo>,
    private val mortgageRepo: Lazy<MortgageRepo>,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val rentPaymentRepo: RentPaymentRepo,
    private val drcRepo: DRCRepo,
    private val professionalRepo: ProfessionalRepo,
    private val mortgageReleaseRepo: MortgageReleaseRepo,
    private val applicationPropertyRepo: ApplicationPropertyRepo,
    private val mortgageModificationRepo: MortgageModificationRepo,
    private val certificateRepo: CertificateRepo,
    private val paymentRepo: PaymentRepo,
    private val developerPermitsRepo: DeveloperPermitsRepo,
    private val directoryRepo: DirectoryRepo,
    private val musatahaRegistrationRepo: MusatahaRegistrationRepo,
    private val offPlanRepo: OffPlanRepo,
    private val appointmentRepo: AppointmentRepo,
    private val certificateAnalytics: CertificateAnalytics,
    private val walletRepo: WalletRepo,
    private val userRepo: UserRepo,
    private val paymentAnalytics: PaymentAnalytics
) : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted. The result is always a PaymentSummaryViewModel cast to T, and
     * because the cast is unchecked, asking this factory for any other class fails only where the
     * caller uses the returned object.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The delegate parses FragmentPaymentSummaryArgs on first read, which happens on the next
        // line, and caches the result. FragmentArgumentsProvider throws at that moment if the
        // fragment has no arguments Bundle.
        val navArgs by NavArgsLazy(FragmentPaymentSummaryArgs::class, FragmentArgumentsProvider(module.fragment))
        // This flag is passed only to ProfessionalPaymentController.
        val isServiceListFragment = navArgs.fromServiceList
        val applicationId = navArgs.applicationID
        // The resulting type selects the branch below and is also passed on to several controllers
        // and to the ViewModel.
        val type = ApplicationTypeKey.getType(navArgs.applicationWorkFlowType.key)
        // The parsed step reaches only the ViewModel.
        val currentApplicationStep = ApplicationStep.getValue(navArgs.currentApplicationStep)
        // requireContext throws when the fragment is not attached. The single loader built here is
        // shared by whichever controller is chosen and by the ViewModel.
        val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
        // -1 marks a missing property id
        val propertyId = if (navArgs.propertyId == -1L) null else navArgs.propertyId
        // Branches are tested top to bottom and the first match decides. Example: RentPayment
        // fails the first four checks and lands on RentPaymentPaymentSummaryController. Every
        // controller receives applicationId, but only some receive type.
        val paymentController: PaymentApplicationDetailsController = if (type == LongLeaseToMusataha) {
            LongLeasToMusatahaDetailsController(longLeaseToMusatahaRepo, propertyRepo, documentsRepo, applicationId, resourcesLoader)
        } else if (type == WaiverMusataha) {
            // The language flag is read from isEnglish() at the moment this controller is built.
            WaiverMusatahaPaymentController(
                waiverMusatahaRepo,
                propertyRepo,
                documentsRepo,
                resourcesLoader,
                applicationId,
                keyValueDatabase.isEnglish()
            )
        } else if (type == MortgageUnit || type == MortgageLand || type == NationalHousingLoanMortgage) {
            // nhlRepo and mortgageRepo share the type MortgageRepo and are dagger Lazy, so only
            // the get() reached here builds an instance. NationalHousingLoanMortgage takes
            // nhlRepo, while MortgageUnit and MortgageLand take mortgageRepo.
            val repo = when (type) {
                NationalHousingLoanMortgage -> nhlRepo.get()
                else -> mortgageRepo.get()
            }
            // All three mortgage types use the same constructor, and the type itself is not
            // passed.
            MortgagePaymentController(applicationId, repo, propertyRepo, resourcesLoader)
        } else if (type == AddPMA || type == PMARenewal || type == PMAAmendment) {
            // AddPMA, PMARenewal and PMAAmendment share one controller that is not told which of
            // them applies.
            PMAPaymentController(applicationReviewRepo, lookUpsRepo, resourcesLoader, applicationId)
        } else if (type == RentPayment) {
            RentPaymentPaymentSummaryController(rentPaymentRepo, documentsRepo, propertyRepo, resourcesLoader, applicationId)
        } else if (type == DRCExecutionStamp || type == DRCExpertOpinion) {
            // Both DRC types share this controller, and type is passed through so it receives the
            // exact one.
            DrcPaymentController(applicationId, drcRepo, documentsRepo, lookUpsRepo, resourcesLoader, type)
        } else if (type in arrayOf<ApplicationType>(
                BrokerCompanyRegistration,
                PrimaryDeveloperRegistration,
                BrokerEmployeeRegistration,
                BrokerIndividualRegistration,
                AuctioneerEmployeeRegistration,
                AuctioneerCompanyRegistration,
                EvaluatorCompanyRegistration,
                EvaluatorEmployeeRegistration,
            )
        ) {
            // The eight registration types above share this controller, which gets both type and
            // the service-list flag.
            ProfessionalPaymentController(applicationId, professionalRepo, type, resourcesLoader, isServiceListFragment)
        } else if (type == MortgageRelease) {
            // Release and modification take the same shape of inputs, pairing their own repository
            // with applicationPropertyRepo and documentsRepo instead of propertyRepo.
            ReleaseMortgagePaymentController(applicationId, mortgageReleaseRepo, applicationPropertyRepo, documentsRepo, resourcesLoader)
        } else if (type == MortgageModification) {
            MortgageModificationPaymentController(applicationId, mortgageModificationRepo, applicationPropertyRepo, documentsRepo, resourcesLoader)
        } else if (type in arrayOf<ApplicationType>(CertificateValuationUnit, CertificateValuationLand)) {
            // Unit and land valuation share this controller; it also receives paymentRepo along
            // with type.
            ValuationCertificatePaymentController(applicationId, certificateRepo, propertyRepo, paymentRepo, resourcesLoader, type)
        } else if (type in arrayOf<ApplicationType>(
                OffPlanAdvertisementPermit,
                OffPlanMarketingPermit,
                RealStateProjectLaunch,
                RealStateLocalExhibition,
                RealStateForeignExhibition,
            )
        ) {
            // The five permit and exhibition types share this controller, the only one given
            // directoryRepo.
            PermitPaymentController(developerPermitsRepo, resourcesLoader, applicationId, type, directoryRepo)
        } else if (type == MusatahaRegistration) {
            // Musataha registration receives no documents or property repository, only its own
            // repo and paymentRepo.
            MusatahaRegistrationPaymentController(
                applicationId,
                musatahaRegistrationRepo,
                paymentRepo,
                resourcesLoader
            )
        } else if (type == OffPlanToCompleteUnit || type == OffPlanToCompleteLand) {
            // Off-plan unit and land conversions share this controller with the same inputs.
            OffPlanPaymentController(
                applicationId,
                offPlanRepo,
                applicationPropertyRepo,
                documentsRepo,
                resourcesLoader,
                paymentRepo
            )
        } else {
            // Fallback for every type not matched above. It is the only controller that receives
            // propertyId, which may be null, and the only one given appointmentRepo and
            // certificateAnalytics.
            LeaseAndSellPaymentController(
                type,
                applicationId,
                propertyId,
                applicationReviewRepo,
                appointmentRepo,
                certificateAnalytics,
                resourcesLoader
            )
        }
        // The ViewModel gets the chosen controller plus the shared repositories, the saved state
        // handle taken from the fragment, and the parsed id, type and step values, with propertyId
        // possibly null.
        return PaymentSummaryViewModel(
            paymentController,
            applicationReviewRepo,
            certificateAnalytics,
            paymentRepo,
            walletRepo,
            userRepo,
            module.fragment.currentSavedStateHandle(),
            applicationId,
            propertyId,
            type,
            currentApplicationStep,
            resourcesLoader,
            keyValueDatabase,
            paymentAnalytics
        ) as T
    }
}
