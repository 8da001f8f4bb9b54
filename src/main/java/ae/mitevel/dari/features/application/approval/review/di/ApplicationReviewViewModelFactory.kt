/*
 * Produces the view model for the application review screen by reading the host fragment's
 * navigation arguments, turning the workflow key and step into typed values, and picking one
 * details controller for the resulting application type. The fragment comes from
 * ApplicationReviewModule, so creation must happen while that fragment is attached and carries its
 * arguments. The chosen controller, a shared ResourcesLoader and the review, application, task and
 * analytics dependencies are then handed to ApplicationReviewViewModel, together with several raw
 * argument values. The Lazy mortgage repos are resolved only when a mortgage type is selected, and
 * any type outside the listed groups falls through to the lease-and-sell controller.
 */
package ae.mitevel.dari.features.application.approval.review.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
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
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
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
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SurveyingCompany
import ae.mitevel.dari.core.local.entity.application.SurveyingEmployee
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.application.approval.review.ApplicationReviewViewModel
import ae.mitevel.dari.features.application.approval.review.FragmentApplicationReviewArgs
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.leaseandsellcontroller.LeaseAndSellApplicationDetailsController
import ae.mitevel.dari.features.applications.details.longleasetomusataha.LongLeasToMusatahaDetailsController
import ae.mitevel.dari.features.applications.details.dispute.DRCApplicationDetailsController
import ae.mitevel.dari.features.applications.details.mortgage.MortgageDetailsController
import ae.mitevel.dari.features.applications.details.pmacontroller.PMAApplicationDetailsController
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController
import ae.mitevel.dari.features.applications.details.mortagemodification.MortgageModificationDetailsController
import ae.mitevel.dari.features.applications.details.poacontroller.PoaApplicationDetailsController
import ae.mitevel.dari.features.applications.details.permits.PermitsDetailsController
import ae.mitevel.dari.features.applications.details.updatecustomercontroller.UpdateCustomerDetailsController
import ae.mitevel.dari.features.applications.details.addcompanycontroller.AddCompanyApplicationDetailsController
import ae.mitevel.dari.features.applications.details.employeedetails.EmployeeDetailsController
import ae.mitevel.dari.features.applications.details.valuationcertificate.ValuationCertificateDetailsController
import ae.mitevel.dari.features.applications.details.musataharegistration.MusatahaRegistrationDetailsController
import ae.mitevel.dari.features.applications.details.waivermusataha.WaiverMusatahaDetailsController

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Lazy

// Builds the review view model with the details controller matching the application type.
class ApplicationReviewViewModelFactory(
    private val module: ApplicationReviewModule,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val localDB: KeyValueDatabase,
    private val paymentRepo: PaymentRepo,
    private val longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val waiverMusatahaRepo: WaiverMusatahaRepo,
    private val nhlRepo: Lazy<out MortgageRepo>,
    private val mortgageRepo: Lazy<out MortgageRepo>,
    private val userRepo: UserRepo,
    private val drcRepo: DRCRepo,
    private val employeeRepo: EmployeeRepo,
    private val companyRepo: CompanyRepo,
    private val professionRepo: ProfessionalRepo,
    private val mortgageReleaseRepo: MortgageReleaseRepo,
    private val applicationPropertyRepo: ApplicationPropertyRepo,
    private val developerPermitsRepo: DeveloperPermitsRepo,
    private val directoryRepo: DirectoryRepo,
    private val certificateRepo: CertificateRepo,
    private val musatahaRegistrationRepo: MusatahaRegistrationRepo,
    private val mortgageModificationRepo: MortgageModificationRepo,
    private val leasingRepo: LeasingRepo,
    private val applicationRepo: ApplicationRepo,
    private val taskRepo: TaskRepo,
    private val applicationsRepo: ApplicationsRepo,
    private val applicationsAnalytic: ApplicationsAnalytic,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: every call builds a fresh controller and a fresh
     * ApplicationReviewViewModel from the fragment's current arguments. The cast at the return is
     * unchecked, so the caller has to request ApplicationReviewViewModel or a supertype of it; any
     * other class passes here and fails later where the result is used as T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The delegate reads the fragment's argument bundle on first access, which is when the
        // workflow type is read below; navArgs throws IllegalStateException if the fragment has no
        // arguments at that point.
        val navArgs by module.fragment.navArgs<FragmentApplicationReviewArgs>()
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // factory must only run once the fragment has been attached, for example from onCreate
        // onward.
        val context: Context = module.fragment.requireContext()
        // One loader is built per call and given both to the selected controller and to the view
        // model, so both resolve resources through the same fragment context.
        val resourcesLoader = ResourcesLoader(context)
        // The workflow key from the arguments is mapped to a typed ApplicationType; every
        // condition of the when below compares against this one value, and it is also passed
        // unchanged to the view model.
        val applicationType: ApplicationType = ApplicationTypeKey.getType(navArgs.applicationWorkFlowType.key)
        // The converted step goes to most controllers, while the view model receives the raw
        // navArgs.applicationStep instead, and two branches below replace the step with a fixed
        // constant.
        val applicationStep = ApplicationStep.getValue(navArgs.applicationStep)

        // Conditions are tested top to bottom and the first true one wins, so a type listed in two
        // groups would only ever reach the earlier controller. For example PMARenewal satisfies
        // the first condition and no later one is evaluated.
        val detailsController: ApplicationDetailsController = when {
            // Five PMA workflow types share one controller; isOpenFromTask is fixed to true here,
            // as in several other branches, regardless of isOpenedFromTasks in the arguments.
            applicationType == AddPMA || applicationType == PMACancellation || applicationType == PMARenewal || applicationType == PMAAmendment || applicationType == AddSubPMA -> {
                PMAApplicationDetailsController(
                    applicationReviewRepo = applicationReviewRepo,
                    lookUpsRepo = lookUpsRepo,
                    resourcesLoader = resourcesLoader,
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    isEnglish = localDB.isEnglish(),
                    applicationStep = applicationStep,
                    paymentRepo = paymentRepo,
                    isOpenFromTask = true
                )
            }

            // The long-lease controller gets its own repo plus property, documents and lookups
            // repos, and receives the isEnglish value read from localDB at the moment the
            // controller is built.
            applicationType == LongLeaseToMusataha -> {
                LongLeasToMusatahaDetailsController(
                    longLeaseToMusatahaRepo = longLeaseToMusatahaRepo,
                    propertyRepo = propertyRepo,
                    documentsRepo = documentsRepo,
                    lookUpsRepo = lookUpsRepo,
                    resourcesLoader = resourcesLoader,
                    applicationId = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    isEnglish = localDB.isEnglish(),
                    applicationStep = applicationStep,
                    isOpenFromTask = true
                )
            }

            // Same wiring as the long-lease branch but without lookUpsRepo.
            applicationType == WaiverMusataha -> {
                WaiverMusatahaDetailsController(
                    waiverMusatahaRepo = waiverMusatahaRepo,
                    propertyRepo = propertyRepo,
                    documentsRepo = documentsRepo,
                    resourcesLoader = resourcesLoader,
                    applicationId = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    isEnglish = localDB.isEnglish(),
                    applicationStep = applicationStep,
                    isOpenFromTask = true
                )
            }

            // Three mortgage types share one controller, which is the only place the two Lazy
            // repos are touched.
            applicationType is NationalHousingLoanMortgage || applicationType == MortgageLand || applicationType == MortgageUnit -> {
                MortgageDetailsController(
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = applicationStep,
                    mortgageRepo = if (applicationType == NationalHousingLoanMortgage) nhlRepo.get() else mortgageRepo.get(),
                    propertyRepo = propertyRepo,
                    documentsRepo = documentsRepo,
                    resourcesLoader = resourcesLoader,
                    userRepo = userRepo,
                    isOpenedFromTask = true
                )
            }

            // Both DRC types use one controller backed by drcRepo, documents, lookups and the user
            // repo, opened with the task flag set to true.
            applicationType is DRCRegistration || applicationType == DRCExpertOpinion -> {
                DRCApplicationDetailsController(
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = applicationStep,
                    drcRepo = drcRepo,
                    documentsRepo = documentsRepo,
                    lookUpsRepo = lookUpsRepo,
                    resourcesLoader = resourcesLoader,
                    userRepo = userRepo,
                    isOpenFromTask = true
                )
            }

            // Employee details need only employeeRepo and the loader; no isEnglish value or task
            // flag is passed in this branch.
            applicationType is AddEmployee -> {
                EmployeeDetailsController(
                    employeeRepo = employeeRepo,
                    resourcesLoader = resourcesLoader,
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = applicationStep
                )
            }

            // Adding and updating a company share one controller, which gets both the review repo
            // and companyRepo plus lookups.
            applicationType is AddCompany || applicationType == UpdateCompany -> {
                AddCompanyApplicationDetailsController(
                    applicationReviewRepo = applicationReviewRepo,
                    companyRepo = companyRepo,
                    lookupsRepo = lookUpsRepo,
                    resourcesLoader = resourcesLoader,
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    isEnglish = localDB.isEnglish(),
                    applicationStep = applicationStep
                )
            }

            // Thirteen registration types route to UpdateCustomerDetailsController; for example a
            // BrokerCompanyRegistration application fails every earlier condition and matches
            // here.
            applicationType is ProfessionalRegistration || applicationType == BrokerIndividualRegistration || applicationType == BrokerEmployeeRegistration || applicationType == BrokerCompanyRegistration || applicationType == EscrowAccountTrusteeRegistration || applicationType == AuctioneerEmployeeRegistration || applicationType == AuctioneerCompanyRegistration || applicationType == EvaluatorEmployeeRegistration || applicationType == EvaluatorCompanyRegistration || applicationType == PrimaryDeveloperRegistration || applicationType == SecondaryDeveloperRegistration || applicationType == SurveyingCompany || applicationType == SurveyingEmployee -> {
                UpdateCustomerDetailsController(
                    professionRepo = professionRepo,
                    resourcesLoader = resourcesLoader,
                    applicationId = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = ApplicationStep.DMT_RETURN,
                    lookUpsRepo = lookUpsRepo,
                    userRepo = userRepo
                )
            }
            // Mortgage release reads its own repo together with applicationPropertyRepo and
            // documentsRepo, and is opened with isOpenedFromTask set to true.
            applicationType == MortgageRelease -> {
                val sdf = ReleaseMortgageDetailsController.sdf
                ReleaseMortgageDetailsController(
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = applicationStep,
                    mortgageReleaseRepo = mortgageReleaseRepo,
                    applicationPropertyRepo = applicationPropertyRepo,
                    documentsRepo = documentsRepo,
                    resourcesLoader = resourcesLoader,
                    userRepo = userRepo,
                    isOpenedFromTask = true
                )
            }
            // Membership in this five-element list selects the permit controller; List.contains
            // compares with equals, so each listed type matches by equality just as the == checks
            // above do.
            listOf(OffPlanAdvertisementPermit, OffPlanMarketingPermit, RealStateProjectLaunch, RealStateLocalExhibition, RealStateForeignExhibition).contains(
                applicationType
            ) -> {
                PermitsDetailsController(
                    developerPermitsRepo = developerPermitsRepo,
                    resourcesLoader = resourcesLoader,
                    applicationId = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = ApplicationStep.DMT_RETURN,
                    directoryRepo = directoryRepo
                )
            }

            // Unit and land valuation certificates share one controller backed by certificateRepo
            // and propertyRepo, with no task flag or isEnglish value.
            listOf(CertificateValuationUnit, CertificateValuationLand).contains(
                applicationType
            ) -> {
                ValuationCertificateDetailsController(
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = applicationStep,
                    certificateRepo = certificateRepo,
                    propertyRepo = propertyRepo,
                    resourcesLoader = resourcesLoader,
                )
            }

            // Adding and terminating a POA share one controller, which reads documents and
            // application properties and receives the isEnglish value from localDB.
            applicationType is AddPOA || applicationType == POATerminate -> {
                PoaApplicationDetailsController(
                    applicationReviewRepo = applicationReviewRepo,
                    documentsRepo = documentsRepo,
                    applicationPropertyRepo = applicationPropertyRepo,
                    resourcesLoader = resourcesLoader,
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    isEnglish = localDB.isEnglish(),
                    applicationStep = applicationStep
                )
            }

            // Musataha registration and the PMA branch are the only two that hand paymentRepo to
            // their controller.
            applicationType == MusatahaRegistration -> {
                MusatahaRegistrationDetailsController(
                    musatahaRepo = musatahaRegistrationRepo,
                    paymentRepo = paymentRepo,
                    resourcesLoader = resourcesLoader,
                    applicationId = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = applicationStep
                )
            }

            // Mortgage modification uses the same repo set as the release branch, with its own
            // modification repo, but passes no task flag.
            applicationType == MortgageModification -> {
                val sdf = MortgageModificationDetailsController.sdf
                MortgageModificationDetailsController(
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    applicationStep = applicationStep,
                    mortgageModificationRepo = mortgageModificationRepo,
                    applicationPropertyRepo = applicationPropertyRepo,
                    documentsRepo = documentsRepo,
                    resourcesLoader = resourcesLoader,
                    userRepo = userRepo
                )
            }

            else -> {
                // Every type not matched above, including any ApplicationType value added later,
                // is shown by the lease-and-sell controller, so a new type that needs a different
                // controller requires its own branch placed before this else.
                val ownerTasks = LeaseAndSellApplicationDetailsController.ownerTasks
                LeaseAndSellApplicationDetailsController(
                    userRepo = userRepo,
                    applicationReviewRepo = applicationReviewRepo,
                    leasingRepo = leasingRepo,
                    resourcesLoader = resourcesLoader,
                    applicationID = navArgs.applicationID,
                    selectedApplicationType = applicationType,
                    isEnglish = localDB.isEnglish(),
                    applicationStep = applicationStep,
                    isOpenFromTask = true
                )
            }
        }

        // The view model gets the controller together with raw argument values: contractId is
        // passed as propertyID, the step stays unconverted, and openedFromTasks comes from
        // isOpenedFromTasks, independent of the true constant several controllers received.
        @Suppress("UNCHECKED_CAST") return ApplicationReviewViewModel(
            applicationDetailsController = detailsController,
            applicationReviewRepo = applicationReviewRepo,
            applicationRepo = applicationRepo,
            taskRepo = taskRepo,
            applicationsRepo = applicationsRepo,
            resourcesLoader = resourcesLoader,
            applicationsAnalytic = applicationsAnalytic,
            applicationType = applicationType,
            applicationId = navArgs.applicationID,
            propertyID = navArgs.contractId,
            applicationStep = navArgs.applicationStep,
            openedFromTasks = navArgs.isOpenedFromTasks
        ) as T
    }
}
