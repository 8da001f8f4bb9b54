/*
 * Supplies a CreateApplicationViewModel for the add-PMA flow. Each get() resolves all eleven
 * providers and wraps the results, together with the module, in an AddPMAViewModelFactory. It then
 * asks a ViewModelProvider bound to the module's fragment for the view model. Because that
 * provider is keyed on the fragment, repeated calls during the fragment's lifetime return the
 * stored instance, and the factory is used only when none exists yet.
 */
package ae.mitevel.dari.features.application.addpma.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * Holds a Provider for each dependency rather than the values themselves, so nothing is resolved
 * until get() runs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AddPMAModule_ProvideViewModelFactory(
	val `module`: AddPMAModule,
	val applicationRepoProvider: Provider<ApplicationRepo>,
	val pmaRepoProvider: Provider<PMARepo>,
	val companyRepoProvider: Provider<CompanyRepo>,
	val partiesRepoProvider: Provider<PartiesRepo>,
	val userRepoProvider: Provider<UserRepo>,
	val appProvider: Provider<Application>,
	val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
	val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
	val pmaAnalyticsProvider: Provider<PMAAnalytics>,
	val lookUpsRepoProvider: Provider<LookUpsRepo>,
	val paymentRepoProvider: Provider<PaymentRepo>
) : Factory<CreateApplicationViewModel> {
	/**
	 * Every dependency is fetched on each call, even when the fragment already holds a view model
	 * and the new factory goes unused.
	 */
	override fun `get`(): CreateApplicationViewModel {
		val applicationRepo: ApplicationRepo = applicationRepoProvider.get()
		val pmaRepo: PMARepo = pmaRepoProvider.get()
		val companyRepo: CompanyRepo = companyRepoProvider.get()
		val partiesRepo: PartiesRepo = partiesRepoProvider.get()
		val userRepo: UserRepo = userRepoProvider.get()
		val app: Application = appProvider.get()
		val workflowAnalytics: WorkflowAnalytics = workflowAnalyticsProvider.get()
		val applicationsAnalytic: ApplicationsAnalytic = applicationsAnalyticProvider.get()
		val pmaAnalytics: PMAAnalytics = pmaAnalyticsProvider.get()
		val lookUpsRepo: LookUpsRepo = lookUpsRepoProvider.get()
		val paymentRepo: PaymentRepo = paymentRepoProvider.get()
		// Builds the view model through a provider scoped to the module's fragment
		val factory = AddPMAViewModelFactory(
				`module`,
				applicationRepo,
				pmaRepo,
				companyRepo,
				partiesRepo,
				userRepo,
				paymentRepo,
				pmaAnalytics,
				lookUpsRepo,
				app,
				workflowAnalytics,
				applicationsAnalytic)
		// Keying on module.fragment ties the instance to that fragment's view-model store, so it
		// survives configuration changes and is shared by every call that uses the same fragment.
		val instance = ViewModelProvider(`module`.fragment, factory).get(CreateApplicationViewModel::class.java)
		// Throws if the view model is null, so callers never receive null.
		Preconditions.checkNotNullFromProvides(instance)
		return instance
	}
}
