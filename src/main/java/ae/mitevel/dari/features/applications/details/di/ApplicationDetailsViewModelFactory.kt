/*
 * Builds the application details view model and chooses the details controller it receives from
 * the application type in the fragment's navigation arguments. create reads the context and
 * arguments from the fragment held by ApplicationDetailsModule and converts the step argument to
 * an ApplicationStep. It then walks a when expression in which the first matching branch builds a
 * type-specific controller from a subset of the injected repositories. That controller, some
 * shared repositories and the language flag are passed to ApplicationDetailsViewModel. Since the
 * fragment is read inside create, the factory only works while that fragment is attached and has
 * arguments.
 */
package ae.mitevel.dari.features.applications.details.di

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
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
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
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SurveyingCompany
import ae.mitevel.dari.core.local.entity.application.SurveyingEmployee
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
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
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import ae.mitevel.dari.features.applications.details.FragmentApplicationDetailsArgs
import ae.mitevel.dari.features.applications.details.longleasetomusataha.LongLeasToMusatahaDetailsController
import ae.mitevel.dari.features.applications.details.mortgage.MortgageDetailsController
import ae.mitevel.dari.features.applications.details.mortagemodification.MortgageModificationDetailsController
import ae.mitevel.dari.features.applications.details.addcompanycontroller.AddCompanyApplicationDetailsController
import ae.mitevel.dari.features.applications.details.certificatecontroller.CertificateApplicationDetailsController
import ae.mitevel.dari.features.applications.details.dispute.DRCApplicationDetailsController
import ae.mitevel.dari.features.applications.details.employeedetails.EmployeeDetailsController
import ae.mitevel.dari.features.applications.details.leaseandsellcontroller.LeaseAndSellApplicationDetailsController
import ae.mitevel.dari.features.applications.details.pmacontroller.PMAApplicationDetailsController
import ae.mitevel.dari.features.applications.details.poacontroller.PoaApplicationDetailsController
import ae.mitevel.dari.features.applications.details.rentpayment.RentPaymentApplicationDetailsController
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController
import ae.mitevel.dari.features.applications.details.permits.PermitsDetailsController
import ae.mitevel.dari.features.applications.details.updatecustomercontroller.UpdateCustomerDetailsController
import ae.mitevel.dari.features.applications.details.valuationcertificate.ValuationCertificateDetailsController
import ae.mitevel.dari.features.applications.details.musataharegistration.MusatahaRegistrationDetailsController
import ae.mitevel.dari.features.applications.details.waivermusataha.WaiverMusatahaDetailsController

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

import dagger.Lazy

/**
 * Receives every repository that any controller might need, and each create call passes only the
 * ones the chosen branch uses. The two mortgage repositories arrive as dagger Lazy wrappers.
 * Neither is requested unless the mortgage branch runs, and even then only the one that branch
 * selects.
 */
class ApplicationDetailsViewModelFactory(
	private val module: ApplicationDetailsModule,
	private val userRepo: UserRepo,
	private val applicationReviewRepo: ApplicationReviewRepo,
	private val leasingRepo: LeasingRepo,
	private val keyValueDatabase: KeyValueDatabase,
	private val documentsRepo: DocumentsRepo,
	private val applicationPropertyRepo: ApplicationPropertyRepo,
	private val companyRepo: CompanyRepo,
	private val lookUpsRepo: LookUpsRepo,
	private val paymentRepo: PaymentRepo,
	private val longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo,
	private val propertyRepo: PropertyRepo,
	private val waiverMusatahaRepo: WaiverMusatahaRepo,
	private val nhlRepo: Lazy<MortgageRepo>,
	private val mortgageRepo: Lazy<MortgageRepo>,
	private val rentPaymentRepo: RentPaymentRepo,
	private val drcRepo: DRCRepo,
	private val employeeRepo: EmployeeRepo,
	private val professionRepo: ProfessionalRepo,
	private val mortgageReleaseRepo: MortgageReleaseRepo,
	private val developerPermitsRepo: DeveloperPermitsRepo,
	private val directoryRepo: DirectoryRepo,
	private val certificateRepo: CertificateRepo,
	private val musatahaRegistrationRepo: MusatahaRegistrationRepo,
	private val mortgageModificationRepo: MortgageModificationRepo,
	private val taskRepo: TaskRepo,
	private val applicationsRepo: ApplicationsRepo,
	private val applicationRepo: ApplicationRepo,
	private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {
	/**
	 * modelClass is never consulted. Every call returns a new ApplicationDetailsViewModel cast
	 * unchecked to T, so callers are expected to ask for that class only. Each call also builds a
	 * new controller from the fragment's current arguments, which means no controller is reused
	 * between view models.
	 */
	@Suppress("UNCHECKED_CAST", "ComplexMethod")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {

		// requireContext throws IllegalStateException when the fragment is not attached, so create
		// has to run after attachment. The loader built here is shared by whichever controller is
		// chosen.
		val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
		// The args are parsed lazily from the bundle that FragmentArgumentsProvider returns. A
		// fragment with null arguments makes the first `.value` read below throw
		// IllegalStateException, so nothing is built.
		val fragmentNavArgsLazy = NavArgsLazy(FragmentApplicationDetailsArgs::class, FragmentArgumentsProvider(module.fragment))
		// The raw step argument is converted once here. The result is passed to every controller
		// that takes an applicationStep, but not to the view model.
		val applicationStep = ApplicationStep.getValue(fragmentNavArgsLazy.value.applicationStep)
		// Pick the details controller matching the application type
		val  applicationDetailsController: ApplicationDetailsController = when (fragmentNavArgsLazy.value.applicationType) {
			in ApplicationDetailsModule.leaseApplications -> LeaseAndSellApplicationDetailsController(
				userRepo = userRepo,
				applicationReviewRepo = applicationReviewRepo,
				leasingRepo = leasingRepo,
				resourcesLoader = resourcesLoader,
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				isEnglish = keyValueDatabase.isEnglish(),
				applicationStep = applicationStep
			)

			in ApplicationDetailsModule.certificatesApplicationDetails -> {
				// Reached only when the type is not in leaseApplications, because branches are
				// tried top to bottom and the first match wins. The else branch at the end makes
				// this identical constructor call.
				CertificateApplicationDetailsController(
					applicationReviewRepo = applicationReviewRepo,
					resourcesLoader = resourcesLoader,
					applicationId = fragmentNavArgsLazy.value.applicationId,
					selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
					isEnglish = keyValueDatabase.isEnglish(),
					applicationStep = applicationStep
				)
			}
			is AddPOA, POATerminate -> PoaApplicationDetailsController(
				applicationReviewRepo = applicationReviewRepo,
				documentsRepo = documentsRepo,
				applicationPropertyRepo = applicationPropertyRepo,
				resourcesLoader = resourcesLoader,
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				isEnglish = keyValueDatabase.isEnglish(),
				applicationStep = applicationStep
			)

			is AddCompany, UpdateCompany -> AddCompanyApplicationDetailsController(
				applicationReviewRepo = applicationReviewRepo,
				companyRepo = companyRepo,
				lookupsRepo = lookUpsRepo,
				resourcesLoader = resourcesLoader,
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				isEnglish = keyValueDatabase.isEnglish(),
				applicationStep = applicationStep
			)

			in arrayOf(AddPMA, PMARenewal, PMAAmendment, PMACancellation, AddSubPMA) ->
				PMAApplicationDetailsController(
					applicationReviewRepo = applicationReviewRepo, lookUpsRepo = lookUpsRepo,
					resourcesLoader = resourcesLoader,
					applicationID = fragmentNavArgsLazy.value.applicationId,
					selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
					isEnglish = keyValueDatabase.isEnglish(),
					applicationStep = applicationStep, paymentRepo = paymentRepo
				)

			is LongLeaseToMusataha -> LongLeasToMusatahaDetailsController(
				longLeaseToMusatahaRepo = longLeaseToMusatahaRepo,
				propertyRepo = propertyRepo,
				documentsRepo = documentsRepo,
				lookUpsRepo = lookUpsRepo,
				resourcesLoader = resourcesLoader,
				applicationId = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				isEnglish = keyValueDatabase.isEnglish(),
				applicationStep = applicationStep
			)

			is WaiverMusataha -> WaiverMusatahaDetailsController(
				waiverMusatahaRepo = waiverMusatahaRepo,
				propertyRepo = propertyRepo,
				documentsRepo = documentsRepo,
				resourcesLoader = resourcesLoader,
				applicationId = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				isEnglish = keyValueDatabase.isEnglish(),
				applicationStep = applicationStep
			)

			is MortgageLand, MortgageUnit, NationalHousingLoanMortgage -> MortgageDetailsController(
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				applicationStep = applicationStep,
				mortgageRepo = if (fragmentNavArgsLazy.value.applicationType == NationalHousingLoanMortgage) {
					// Worked case: NationalHousingLoanMortgage is in neither array above and
					// matches no earlier condition, so it arrives here and this arm uses the NHL
					// repository. MortgageLand and MortgageUnit take the other arm. Dagger's
					// Lazy.get creates its instance on the first call and returns that same
					// instance afterwards.
					nhlRepo.get()
				} else {
					// Both repositories are typed MortgageRepo. Which one backs the controller
					// depends only on the equality test above, not on which part of the branch
					// condition matched.
					mortgageRepo.get()
				},
				propertyRepo = propertyRepo,
				documentsRepo = documentsRepo,
				resourcesLoader = resourcesLoader,
				userRepo = userRepo
			)

			is RentPayment -> RentPaymentApplicationDetailsController(
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				applicationStep = applicationStep,
				rentPaymentRepo = rentPaymentRepo,
				documentsRepo = documentsRepo,
				resourcesLoader = resourcesLoader,
				propertyRepo = propertyRepo,
				paymentRepo = paymentRepo
			)

			is DRCRegistration, DRCExpertOpinion, DRCExecutionStamp -> DRCApplicationDetailsController(
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				applicationStep = applicationStep,
				drcRepo = drcRepo,
				documentsRepo = documentsRepo,
				resourcesLoader = resourcesLoader,
				lookUpsRepo = lookUpsRepo,
				userRepo = userRepo
			)

			is AddEmployee -> EmployeeDetailsController(
				employeeRepo = employeeRepo,
				resourcesLoader = resourcesLoader,
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				applicationStep = applicationStep,
				isOpenFromTask = false
			)

			in arrayOf(ProfessionalRegistration,
				BrokerIndividualRegistration, BrokerEmployeeRegistration,
				BrokerCompanyRegistration, EscrowAccountTrusteeRegistration,
				AuctioneerEmployeeRegistration, AuctioneerCompanyRegistration,
				EvaluatorEmployeeRegistration, EvaluatorCompanyRegistration,
				PrimaryDeveloperRegistration, SecondaryDeveloperRegistration,
				SurveyingCompany, SurveyingEmployee
			) -> UpdateCustomerDetailsController(
				professionRepo = professionRepo,
				resourcesLoader = resourcesLoader,
				applicationId = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				applicationStep = applicationStep,
				lookUpsRepo = lookUpsRepo,
				userRepo = userRepo
			)

			// This bare value condition matches when applicationType equals MortgageRelease. An
			// `is` condition instead matches any instance of the named type. In a list such as `is
			// AddPOA, POATerminate`, only the first entry is a type check and the rest are
			// equality checks.
			MortgageRelease -> ReleaseMortgageDetailsController(
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				applicationStep = applicationStep,
				mortgageReleaseRepo = mortgageReleaseRepo,
				applicationPropertyRepo = applicationPropertyRepo,
				documentsRepo = documentsRepo,
				resourcesLoader = resourcesLoader,
				userRepo = userRepo
			)

			in arrayOf(
				OffPlanAdvertisementPermit, OffPlanMarketingPermit,
				RealStateProjectLaunch, RealStateLocalExhibition, RealStateForeignExhibition
			) -> {
				// The five permit and exhibition types share this controller, which reads from
				// developerPermitsRepo and directoryRepo. The view model also receives
				// developerPermitsRepo directly for every application type.
				PermitsDetailsController(
					developerPermitsRepo = developerPermitsRepo,
					resourcesLoader = resourcesLoader,
					applicationId = fragmentNavArgsLazy.value.applicationId,
					selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
					applicationStep = applicationStep,
					directoryRepo = directoryRepo
				)
			}

			in arrayOf(CertificateValuationUnit, CertificateValuationLand) -> {
				// CertificateValuationLand and CertificateValuationUnit are not in
				// certificatesApplicationDetails, which lists IssueValuationCertificate instead.
				// So CertificateValuationLand, for example, passes the first two branches and
				// matches here.
				ValuationCertificateDetailsController(
					applicationID = fragmentNavArgsLazy.value.applicationId,
					selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
					applicationStep = applicationStep,
					certificateRepo = certificateRepo,
					propertyRepo = propertyRepo,
					resourcesLoader = resourcesLoader
				)
			}

			is MusatahaRegistration -> MusatahaRegistrationDetailsController(
				musatahaRepo = musatahaRegistrationRepo,
				paymentRepo = paymentRepo,
				resourcesLoader = resourcesLoader,
				applicationId = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				applicationStep = applicationStep
			)

			// Built the same way as the MortgageRelease controller, but with its own repository.
			// Neither of these two controllers receives the isEnglish flag.
			MortgageModification -> MortgageModificationDetailsController(
				applicationID = fragmentNavArgsLazy.value.applicationId,
				selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
				applicationStep = applicationStep,
				mortgageModificationRepo = mortgageModificationRepo,
				applicationPropertyRepo = applicationPropertyRepo,
				documentsRepo = documentsRepo,
				resourcesLoader = resourcesLoader,
				userRepo = userRepo
			)

			else -> {
				// Fallback for any type that no branch above matched. It makes the same call as
				// the certificate branch, so an unmatched type still gets a controller and the
				// when expression always yields one.
				CertificateApplicationDetailsController(
					applicationReviewRepo = applicationReviewRepo,
					resourcesLoader = resourcesLoader,
					applicationId = fragmentNavArgsLazy.value.applicationId,
					selectedApplicationType = fragmentNavArgsLazy.value.applicationType,
					isEnglish = keyValueDatabase.isEnglish(),
					applicationStep = applicationStep
				)
			}
		}

		// The view model reads applicationType and applicationId from the same navigation
		// arguments as the chosen controller, so both refer to the same application. isEnglish is
		// read from the key-value store once more here rather than taken from a branch.
		return ApplicationDetailsViewModel(
			applicationReviewRepo = applicationReviewRepo,
			taskRepo = taskRepo,
			applicationsRepo = applicationsRepo,
			applicationDetailsController = applicationDetailsController,
			isEnglish = keyValueDatabase.isEnglish(),
			applicationType = fragmentNavArgsLazy.value.applicationType,
			applicationId = fragmentNavArgsLazy.value.applicationId,
			applicationsAnalytic = applicationsAnalytic,
			developerPermitsRepo = developerPermitsRepo
	  ) as T
	}
}
