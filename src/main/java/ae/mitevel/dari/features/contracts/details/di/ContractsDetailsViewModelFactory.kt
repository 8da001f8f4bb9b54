/*
 * Builds ContractsDetailsViewModel for the contract details fragment, choosing a
 * ContractDetailsController from the application workflow type in the fragment's navigation
 * arguments. create() reads the nav args and a ResourcesLoader from the module's fragment and maps
 * the workflow key to an ApplicationType. It builds the matching controller with the repositories
 * it needs. It then passes that controller, the contract id, the review flag, the saved-state
 * handle and the remaining repositories to the ViewModel.
 */
package ae.mitevel.dari.features.contracts.details.di

import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.OffPlan
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.contracts.details.ContractDetailsController
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel
import ae.mitevel.dari.features.contracts.details.FragmentContractDetailsArgs
import ae.mitevel.dari.features.contracts.details.leasecontroller.LeaseContractDetailsController
import ae.mitevel.dari.features.contracts.details.mortgaga.MortgageContractDetailsController
import ae.mitevel.dari.features.contracts.details.musatahacontroller.MusatahaContractDetailsController
import ae.mitevel.dari.features.contracts.details.musataharegistration.MusatahaRegistrationContractDetailsController
import ae.mitevel.dari.features.contracts.details.offplancontroller.OffPlanContractDetailsController
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController
import ae.mitevel.dari.features.contracts.details.poa.POAContractDetailsController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

/**
 * create() always returns ContractsDetailsViewModel, so the cast to T is unchecked; callers must
 * request that class.
 */
@Suppress("UNCHECKED_CAST")
class ContractsDetailsViewModelFactory(
	private val module: ContractDetailsModule,
	private val contractRepo: ContractRepo,
	private val applicationsRepo: ApplicationsRepo,
	private val keyValueDatabase: KeyValueDatabase,
	private val applicationPropertyRepo: ApplicationPropertyRepo,
	private val userUseCase: UserUseCases,
	private val applicationReviewRepo: ApplicationReviewRepo,
	private val serviceRepo: ServiceRepo,
	private val contractsAnalytics: ContractsAnalytics,
	private val propertyRepo: PropertyRepo
) : ViewModelProvider.Factory {

	/**
	 * modelClass is not inspected. Because the fragment must have arguments and be attached, this
	 * should run only from the fragment once it has a context.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// The navArgs delegate is lazy: the bundle is parsed on first access just below, and that
		// access throws if the fragment has no arguments.
		val navArgs: FragmentContractDetailsArgs by module.fragment.navArgs()
		// One loader is shared by the chosen controller and the ViewModel; requireContext() throws
		// if the fragment is detached.
		val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
		// In the first branch, AddPMA is a type check, while AddSubPMA, PMAAmendment, PMARenewal
		// and PMACancellation are equality checks. The mortgage branch tests array membership,
		// also by equality. Any type not listed falls to LeaseContractDetailsController. Only the
		// PMA controller gets the review flag and the type itself. The OffPlan, Musataha, Musataha
		// registration and lease controllers get a Boolean from keyValueDatabase.isEnglish(),
		// which is read once, here.
		val applicationType =
			ApplicationTypeKey.Companion.getType(navArgs.applicationWorkFlowType.key)
		// Each application workflow type has its own details controller
		val detailsController: ContractDetailsController = when (applicationType) {
			is AddPMA, AddSubPMA, PMAAmendment, PMARenewal, PMACancellation -> PmaContractDetailsController(
				contractRepo,
				applicationsRepo,
				resourcesLoader,
				navArgs.isReview,
				applicationType
			)

			is OffPlan -> OffPlanContractDetailsController(
				contractRepo,
				applicationsRepo,
				resourcesLoader,
				keyValueDatabase.isEnglish()
			)

			is WaiverMusataha -> MusatahaContractDetailsController(
				contractRepo,
				applicationsRepo,
				resourcesLoader,
				keyValueDatabase.isEnglish()
			)

			is MusatahaRegistration -> MusatahaRegistrationContractDetailsController(
				contractRepo,
				applicationsRepo,
				resourcesLoader,
				keyValueDatabase.isEnglish()
			)

			is AddPOA -> POAContractDetailsController(
				contractRepo,
				applicationsRepo,
				resourcesLoader,
				applicationPropertyRepo
			)

			in arrayOf<ApplicationType>(MortgageRelease, MortgageLand, MortgageUnit) -> MortgageContractDetailsController(
				contractRepo,
				applicationPropertyRepo,
				applicationsRepo,
				resourcesLoader
			)

			else -> LeaseContractDetailsController(
				contractRepo,
				applicationsRepo,
				resourcesLoader,
				keyValueDatabase.isEnglish(),
				userUseCase
			)
		}
		// The contract id and review flag come from the same nav args that chose the controller,
		// so the ViewModel and controller agree on the workflow type.
		return ContractsDetailsViewModel(
			detailsController,
			navArgs.contractId,
			applicationReviewRepo,
			serviceRepo,
			contractsAnalytics,
			module.fragment.currentSavedStateHandle(),
			navArgs.isReview,
			applicationType,
			resourcesLoader,
			propertyRepo
		) as T
	}
}
