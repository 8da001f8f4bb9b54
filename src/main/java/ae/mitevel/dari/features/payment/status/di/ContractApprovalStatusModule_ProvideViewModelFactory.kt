/*
 * Builds a ContractApprovalStatusViewModel for Dagger by resolving each repository and the
 * key-value store from its own Provider, then handing them all to
 * ContractApprovalStatusModule.provideViewModel. Two MortgageRepo dependencies are wrapped as lazy
 * handles, while every other dependency is resolved at once. Each get call resolves the
 * dependencies again and asks the module for a new result, so the factory itself keeps no state
 * between calls.
 */
package ae.mitevel.dari.features.payment.status.di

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
import ae.mitevel.dari.features.payment.status.ContractApprovalStatusViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * Holds one Provider per dependency of provideViewModel, plus the module instance that does the
 * actual construction.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class ContractApprovalStatusModule_ProvideViewModelFactory(
  val module: ContractApprovalStatusModule,
  val longLeaseToMusatahaRepoProvider: Provider<LongLeaseToMusatahaRepo>,
  val propertyRepoProvider: Provider<PropertyRepo>,
  val documentsRepoProvider: Provider<DocumentsRepo>,
  val waiverMusatahaRepoProvider: Provider<WaiverMusatahaRepo>,
  val applicationsRepoProvider: Provider<ApplicationsRepo>,
  val applicationReviewRepoProvider: Provider<ApplicationReviewRepo>,
  val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
  val taskRepoProvider: Provider<TaskRepo>,
  val musatahaRepoProvider: Provider<MusatahaRegistrationRepo>,
  val mortgageRepoProvider: Provider<MortgageRepo>,
  val nhlRepoProvider: Provider<MortgageRepo>,
  val drcRepoProvider: Provider<DRCRepo>,
  val mortgageModificationRepoProvider: Provider<MortgageModificationRepo>,
  val userRepoProvider: Provider<UserRepo>,
  val mortgageReleaseRepoProvider: Provider<MortgageReleaseRepo>,
  val rentPaymentRepoProvider: Provider<RentPaymentRepo>,
  val offPlanRepoProvider: Provider<OffPlanRepo>,
) : Factory<ContractApprovalStatusViewModel> {
  /**
   * Resolves the dependencies in field order, which differs from provideViewModel's parameter
   * order, so the arguments are mapped by name.
   */
  override fun `get`(): ContractApprovalStatusViewModel {
    val longLeaseToMusatahaRepo = longLeaseToMusatahaRepoProvider.get()
    val propertyRepo = propertyRepoProvider.get()
    val documentsRepo = documentsRepoProvider.get()
    val waiverMusatahaRepo = waiverMusatahaRepoProvider.get()
    val applicationsRepo = applicationsRepoProvider.get()
    val applicationReviewRepo = applicationReviewRepoProvider.get()
    val keyValueDatabase = keyValueDatabaseProvider.get()
    val taskRepo = taskRepoProvider.get()
    val musatahaRepo = musatahaRepoProvider.get()
    // DoubleCheck.lazy defers mortgageRepoProvider.get() until the view model first calls
    // Lazy.get(), then caches that instance for later calls on the same handle.
    val mortgageRepo = DoubleCheck.lazy(mortgageRepoProvider)
    // nhlRepoProvider also yields a MortgageRepo, so swapping it with mortgageRepo below would
    // still compile while passing each repo into the other's parameter.
    val nhlRepo = DoubleCheck.lazy(nhlRepoProvider)
    val drcRepo = drcRepoProvider.get()
    val mortgageModificationRepo = mortgageModificationRepoProvider.get()
    val userRepo = userRepoProvider.get()
    val mortgageReleaseRepo = mortgageReleaseRepoProvider.get()
    val rentPaymentRepo = rentPaymentRepoProvider.get()
    val offPlanRepo = offPlanRepoProvider.get()
    // checkNotNullFromProvides throws if provideViewModel returns null, so callers never receive a
    // null view model.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(applicationReviewRepo,
        userRepo, longLeaseToMusatahaRepo, propertyRepo, documentsRepo, waiverMusatahaRepo, nhlRepo,
        mortgageRepo, mortgageReleaseRepo, mortgageModificationRepo, drcRepo, musatahaRepo,
        rentPaymentRepo, offPlanRepo, keyValueDatabase, applicationsRepo, taskRepo))
  }
}
