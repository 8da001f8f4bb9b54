/*
 * Builds the mortgage-release CreateApplicationViewModel for Dagger. Each get() reads one value
 * from each of the seven providers and passes them in order to the module's provideViewModel. A
 * null result is rejected through Preconditions.checkNotNullFromProvides. The factory keeps only
 * the module and the providers it was built with, so every call asks the module for a new result.
 */
package ae.mitevel.dari.features.application.mortgage.release.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * The providers are read only inside get, not at construction, so building the factory resolves
 * none of the dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MortgageReleaseModule_ProvideViewModelFactory(
    private val module: MortgageReleaseModule,
    private val appProvider: Provider<Application>,
    private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
    private val applicationPropertyRepoProvider: Provider<ApplicationPropertyRepo>,
    private val userRepoProvider: Provider<UserRepo>,
    private val mortgageReleaseRepoProvider: Provider<MortgageReleaseRepo>,
    private val lookUpsRepoProvider: Provider<LookUpsRepo>,
    private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>
) : Factory<CreateApplicationViewModel> {
  /**
   * The arguments are positional, so the order of these provider reads must match
   * provideViewModel's parameters, from app first to the applications analytic last. A null from
   * the module throws here instead of reaching the caller.
   */
  override fun `get`(): CreateApplicationViewModel =
    Preconditions.checkNotNullFromProvides(module.provideViewModel(appProvider.get(), workflowAnalyticsProvider.get(),
        applicationPropertyRepoProvider.get(), userRepoProvider.get(), mortgageReleaseRepoProvider.get(),
        lookUpsRepoProvider.get(), applicationsAnalyticProvider.get()))
}
