/*
 * Builds the contract approval status view model around an ApplicationController chosen from the
 * fragment's navigation arguments. create reads the arguments and context from the fragment held
 * by the module. It maps the application type to a type-specific controller, fed with the matching
 * repository, the application ID or number and the step. That controller, the shared repositories
 * and the raw argument values then go into ContractApprovalStatusViewModel, and types the mapping
 * does not name fall back to the lease-and-sell controller.
 */
package ae.mitevel.dari.features.payment.status.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.payment.status.ApplicationController
import ae.mitevel.dari.features.payment.status.ContractApprovalStatusViewModel
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatusArgs
import ae.mitevel.dari.features.payment.status.drc.DRCController
import ae.mitevel.dari.features.payment.status.drc.DRCExecutionStampController
import ae.mitevel.dari.features.payment.status.leaseandsellcontroller.LeaseAndSellApplicationController
import ae.mitevel.dari.features.payment.status.longleasetomusataha.LongLeaseToMusatahaStatusController
import ae.mitevel.dari.features.payment.status.mortgaga.MortgageController
import ae.mitevel.dari.features.payment.status.mortgagemodification.MortgageModificationSuccessController
import ae.mitevel.dari.features.payment.status.musataharegistration.MusatahaRegistrationSuccessController
import ae.mitevel.dari.features.payment.status.offplan.OffPlanSuccessController
import ae.mitevel.dari.features.payment.status.pmacontroller.PMAApplicationController
import ae.mitevel.dari.features.payment.status.poa.POASuccessController
import ae.mitevel.dari.features.payment.status.professional.ProfessionalSuccessController
import ae.mitevel.dari.features.payment.status.release.ReleaseMortgageSuccessController
import ae.mitevel.dari.features.payment.status.rentpayment.RentPaymentSuccessController
import ae.mitevel.dari.features.payment.status.valuationcertificate.ValuationCertificateSuccessController
import ae.mitevel.dari.features.payment.status.waivermusataha.WaiverMusatahaStatusController

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

import dagger.Lazy

/**
 * Holds every dependency that any controller branch might need, though a given call uses only the
 * chosen branch's repositories plus those passed to the view model. The fragment is reached
 * through module, and only when create runs.
 */
class ContractApprovalStatusViewModelFactory(
    val module: ContractApprovalStatusModule,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val userRepo: UserRepo,
    private val longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val waiverMusatahaRepo: WaiverMusatahaRepo,
    private val nhlRepo: Lazy<MortgageRepo>,
    private val mortgageRepo: Lazy<MortgageRepo>,
    private val mortgageReleaseRepo: MortgageReleaseRepo,
    private val mortgageModificationRepo: MortgageModificationRepo,
    private val drcRepo: DRCRepo,
    private val musatahaRepo: MusatahaRegistrationRepo,
    private val rentPaymentRepo: RentPaymentRepo,
    private val offPlanRepo: OffPlanRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val applicationsRepo: ApplicationsRepo,
    private val taskRepo: TaskRepo

) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, and the result is always a ContractApprovalStatusViewModel. The
     * unchecked cast to T holds because the module's provider requests only that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // The delegate parses the arguments Bundle only when args is first used, which is the when
        // below. A fragment with no arguments therefore fails there with IllegalStateException,
        // after the context has been obtained.
        val args by NavArgsLazy(FragmentContractApprovalStatusArgs::class) {
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // injection that triggers this factory has to happen after attachment. The ResourcesLoader
        // built from it is shared by the controller and the view model.
        val context = module.fragment.requireContext()
        val resourcesLoader = ResourcesLoader(context)
        // Inside run, the argument fields are read as bare names, and because the when has an else
        // branch, every applicationType yields a controller.
        val controller: ApplicationController = args.run {
            when (applicationType) {
                // All five PMA-related types share one controller, which gets the type itself, the
                // raw step and the user repository.
                AddPMA, PMACancellation, PMARenewal, PMAAmendment, AddSubPMA -> {
                    PMAApplicationController(
                        applicationReviewRepo,
                        resourcesLoader,
                        applicationID,
                        applicationType,
                        applicationStep,
                        userRepo,
                    )
                }

                // Long-lease conversion takes no step, only the ID, the type, and its own, the
                // property and the document repositories.
                LongLeaseToMusataha -> {
                    LongLeaseToMusatahaStatusController(
                        longLeaseToMusatahaRepo,
                        propertyRepo,
                        documentsRepo,
                        applicationID,
                        resourcesLoader,
                        applicationType
                    )
                }

                // The waiver branch gets the same property and document repositories as the
                // long-lease branch, plus its own repository and the raw step.
                WaiverMusataha -> {
                    WaiverMusatahaStatusController(
                        waiverMusatahaRepo,
                        propertyRepo,
                        documentsRepo,
                        resourcesLoader,
                        applicationID ,
                        applicationType, applicationStep
                    )
                }

                // The three mortgage types share MortgageController, which, unlike the PMA branch,
                // gets the step passed through ApplicationStep.getValue. Only
                // NationalHousingLoanMortgage calls nhlRepo.get(), while MortgageLand and
                // MortgageUnit call mortgageRepo.get(), so only one of the two Lazy repositories
                // is created on this path.
                MortgageLand, MortgageUnit, NationalHousingLoanMortgage -> {
                    MortgageController(
                        applicationID,
                        applicationType,
                        ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.getValue(
                            applicationStep
                        ),
                        if (applicationType == NationalHousingLoanMortgage) nhlRepo.get()
                        else mortgageRepo.get(),
                        propertyRepo,
                        resourcesLoader,
                        userRepo,

                        )
                }

                // The release controller identifies the application both by its number as a string
                // and by its ID, and takes the raw step.
                MortgageRelease -> {
                    ReleaseMortgageSuccessController(
                        applicationNumber.toString(),
                        applicationID,
                        applicationType,
                        resourcesLoader,
                        applicationStep,
                        mortgageReleaseRepo
                    )
                }

                // Same argument shape as the release branch, with the modification repository
                // instead.
                MortgageModification -> {
                    MortgageModificationSuccessController(
                        applicationNumber.toString(),
                        applicationID,
                        applicationType,
                        resourcesLoader,
                        applicationStep,
                        mortgageModificationRepo
                    )
                }

                // Only DRC registration passes the argument step through ApplicationStep.getValue.
                // The execution stamp and expert opinion branches below pass
                // ApplicationStep.COMPLETED whatever step arrived.
                DRCRegistration -> {
                    DRCController(
                        applicationID,
                        applicationType,
                        ApplicationStep.getValue(applicationStep),
                        drcRepo,
                        resourcesLoader,
                        userRepo,
                    )
                }

                // Uses its own controller class with the shared DRC repository, and its step is
                // fixed at COMPLETED.
                DRCExecutionStamp -> {
                    DRCExecutionStampController(
                        applicationID,
                        applicationType,
                        ApplicationStep.COMPLETED,
                        drcRepo,
                        resourcesLoader,
                        userRepo
                    )
                }

                // Expert opinion reuses DRCController and differs from registration only in the
                // fixed COMPLETED step.
                DRCExpertOpinion -> {
                    DRCController(
                        applicationID,
                        applicationType,
                        ApplicationStep.COMPLETED,
                        drcRepo,
                        resourcesLoader,
                        userRepo,
                    )
                }

                // Valuation certificates need no repository: the controller gets only the number
                // as a string, the type and the loader.
                CertificateValuationLand, CertificateValuationUnit -> {
                    ValuationCertificateSuccessController(
                        applicationNumber.toString(),
                        applicationType,
                        resourcesLoader
                    )
                }

                // The POA branch takes the same three values as the valuation branch plus the raw
                // step.
                AddPOA, POATerminate -> {
                    POASuccessController(
                        applicationNumber.toString(),
                        applicationType,
                        resourcesLoader,
                        applicationStep
                    )
                }

                // Professional registration takes the same three values as the valuation branch.
                ProfessionalRegistration -> {
                    ProfessionalSuccessController(
                        applicationNumber.toString(),
                        applicationType,
                        resourcesLoader
                    )
                }

                // Musataha registration takes both the ID and the number, with its own repository
                // and no step.
                MusatahaRegistration -> {
                    MusatahaRegistrationSuccessController(
                        applicationID ,
                        applicationNumber.toString(),
                        applicationType,
                        resourcesLoader,
                        musatahaRepo
                    )
                }
                // Same shape as the Musataha branch, with the rent payment repository.
                RentPayment -> {
                    RentPaymentSuccessController(
                        applicationID,
                        applicationNumber.toString(),
                        applicationType,
                        resourcesLoader,
                        rentPaymentRepo

                    )
                }
                // Both off-plan types share one controller, which, unlike the Musataha and rent
                // branches, also receives the raw step.
                OffPlanToCompleteLand, OffPlanToCompleteUnit -> {
                    OffPlanSuccessController(
                        offPlanRepo,
                        applicationID,
                        applicationNumber.toString(),
                        applicationType,
                        resourcesLoader,
                        applicationStep
                    )
                }
                else -> {
                    // Every type not matched above lands here. This is the only controller that
                    // receives the language flag, which is read from the key-value store when the
                    // controller is created.
                    LeaseAndSellApplicationController(
                        applicationReviewRepo,
                        resourcesLoader,
                        applicationID,
                        applicationType,
                        keyValueDatabase.isEnglish(),
                        applicationStep
                    )
                }
            }
        }



        // The view model gets the controller plus the unconverted argument values. isEnglish is
        // read from the key-value store a second time here, and the isAccept argument becomes
        // isApprove.
        return ContractApprovalStatusViewModel(
            applicationController = controller,
            applicationsRepo = applicationsRepo,
            applicationReviewRepo = applicationReviewRepo,
            taskRepo = taskRepo,
            isEnglish = keyValueDatabase.isEnglish(),
            resourcesLoader = resourcesLoader,
            applicationType = args.applicationType,
            applicationID = args.applicationID,
            currentApplicationStep =  args.applicationStep,
            isApprove = args.isAccept,
            applicationApproveStatus = args.applicationApproveStatus
        ) as T
    }
}
