/*
 * Supplies ContractsDetailsViewModel to Dagger. Each get() pulls one instance from each of nine
 * providers and hands them, with the module, to ContractsDetailsViewModelFactory. It then asks a
 * ViewModelProvider scoped to the module's fragment for the model. ViewModelProvider keeps one
 * instance per class in the fragment's ViewModelStore, so later get() calls on the same fragment
 * return the stored model, and the repositories fetched in those calls are not used.
 */
package ae.mitevel.dari.features.contracts.details.di

import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ContractDetailsModule_ProvideViewModelFactory(
	val module: ContractDetailsModule,
	val contractRepoProvider: Provider<ContractRepo>,
	val applicationReviewRepoProvider: Provider<ApplicationReviewRepo>,
	val applicationsRepoProvider: Provider<ApplicationsRepo>,
	val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
	val serviceRepoProvider: Provider<ServiceRepo>,
	val contractsAnalyticsProvider: Provider<ContractsAnalytics>,
	val applicationPropertyRepoProvider: Provider<ApplicationPropertyRepo>,
	val propertyRepoProvider: Provider<PropertyRepo>,
	val userUseCaseProvider: Provider<UserUseCases>
) : Factory<ContractsDetailsViewModel> {
	override
	fun `get`(): ContractsDetailsViewModel {
		val contractRepo: ContractRepo = contractRepoProvider.get()
		val applicationReviewRepo: ApplicationReviewRepo = applicationReviewRepoProvider.get()
		val applicationsRepo: ApplicationsRepo = applicationsRepoProvider.get()
		val keyValueDatabase: KeyValueDatabase = keyValueDatabaseProvider.get()
		val serviceRepo: ServiceRepo = serviceRepoProvider.get()
		val contractsAnalytics: ContractsAnalytics = contractsAnalyticsProvider.get()
		val applicationPropertyRepo: ApplicationPropertyRepo = applicationPropertyRepoProvider.get()
		val propertyRepo: PropertyRepo = propertyRepoProvider.get()
		val userUseCase: UserUseCases = userUseCaseProvider.get()
		// The arguments follow the order of ContractsDetailsViewModelFactory's constructor, not
		// this class's provider order; for example, applicationsRepo comes before
		// applicationReviewRepo there.
		val factory = ContractsDetailsViewModelFactory(
			module,
			contractRepo,
			applicationsRepo,
			keyValueDatabase,
			applicationPropertyRepo,
			userUseCase,
			applicationReviewRepo,
			serviceRepo,
			contractsAnalytics,
			propertyRepo
		)
		// The lookup is keyed by class, so the factory's create() runs only when the fragment's
		// ViewModelStore has no ContractsDetailsViewModel yet.
		val viewModel = ViewModelProvider(module.fragment, factory).get(ContractsDetailsViewModel::class.java)
		// Throws if the result is null, since a Dagger provision may not return null.
		return Preconditions.checkNotNullFromProvides(viewModel)
	}

}
