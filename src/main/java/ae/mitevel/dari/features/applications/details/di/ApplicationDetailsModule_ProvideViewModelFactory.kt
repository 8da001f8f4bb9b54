/*
 * Supplies ApplicationDetailsViewModel to Dagger. The constructor keeps ApplicationDetailsModule
 * and one Provider per dependency. get() pulls each dependency, wraps the two MortgageRepo
 * providers lazily and passes everything to ApplicationDetailsViewModelFactory. That factory goes
 * to a ViewModelProvider owned by module.fragment, so the returned model is the instance held in
 * that fragment's ViewModelStore. The factory builds a model only when the store has none yet.
 * Even so, every get() call resolves all the eager providers before the store is checked.
 */
package ae.mitevel.dari.features.applications.details.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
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
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * Each constructor parameter is a public JVM field. mortgageRepoProvider and nhlRepoProvider share
 * the type Provider<MortgageRepo>, so only their position in the parameter list tells them apart.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ApplicationDetailsModule_ProvideViewModelFactory(
    @JvmField val module: ApplicationDetailsModule,
    @JvmField val paymentRepoProvider: Provider<PaymentRepo>,
    @JvmField val lookUpsRepoProvider: Provider<LookUpsRepo>,
    @JvmField val applicationReviewRepoProvider: Provider<ApplicationReviewRepo>,
    @JvmField val leasingRepoProvider: Provider<LeasingRepo>,
    @JvmField val propertyRepoProvider: Provider<PropertyRepo>,
    @JvmField val rentPaymentRepoProvider: Provider<RentPaymentRepo>,
    @JvmField val drcRepoProvider: Provider<DRCRepo>,
    @JvmField val documentsRepoProvider: Provider<DocumentsRepo>,
    @JvmField val longLeaseToMusatahaRepoProvider: Provider<LongLeaseToMusatahaRepo>,
    @JvmField val musatahaRegistrationRepoProvider: Provider<MusatahaRegistrationRepo>,
    @JvmField val waiverMusatahaRepoProvider: Provider<WaiverMusatahaRepo>,
    @JvmField val taskRepoProvider: Provider<TaskRepo>,
    @JvmField val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
    @JvmField val applicationsRepoProvider: Provider<ApplicationsRepo>,
    @JvmField val applicationRepoProvider: Provider<ApplicationRepo>,
    @JvmField val companyRepoProvider: Provider<CompanyRepo>,
    @JvmField val mortgageRepoProvider: Provider<MortgageRepo>,
    @JvmField val nhlRepoProvider: Provider<MortgageRepo>,
    @JvmField val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
    @JvmField val userRepoProvider: Provider<UserRepo>,
    @JvmField val employeeRepoProvider: Provider<EmployeeRepo>,
    @JvmField val professionRepoProvider: Provider<ProfessionalRepo>,
    @JvmField val mortgageReleaseRepoProvider: Provider<MortgageReleaseRepo>,
    @JvmField val applicationPropertyRepoProvider: Provider<ApplicationPropertyRepo>,
    @JvmField val developerPermitsRepoProvider: Provider<DeveloperPermitsRepo>,
    @JvmField val directoryRepoProvider: Provider<DirectoryRepo>,
    @JvmField val certificateRepoProvider: Provider<CertificateRepo>,
    @JvmField val mortgageModificationRepoProvider: Provider<MortgageModificationRepo>
) : Factory<ApplicationDetailsViewModel> {
  // Runs on every request for ApplicationDetailsViewModel. If any provider throws, the call stops
  // before a view model is looked up or created.
  override fun `get`(): ApplicationDetailsViewModel {
    // These calls create or fetch each dependency eagerly, in the listed order, once for each call
    // of get().
    val paymentRepo = paymentRepoProvider.get()
    val lookUpsRepo = lookUpsRepoProvider.get()
    val applicationReviewRepo = applicationReviewRepoProvider.get()
    val leasingRepo = leasingRepoProvider.get()
    val propertyRepo = propertyRepoProvider.get()
    val rentPaymentRepo = rentPaymentRepoProvider.get()
    val drcRepo = drcRepoProvider.get()
    val documentsRepo = documentsRepoProvider.get()
    val longLeaseToMusatahaRepo = longLeaseToMusatahaRepoProvider.get()
    val musatahaRegistrationRepo = musatahaRegistrationRepoProvider.get()
    val waiverMusatahaRepo = waiverMusatahaRepoProvider.get()
    val taskRepo = taskRepoProvider.get()
    val keyValueDatabase = keyValueDatabaseProvider.get()
    val applicationsRepo = applicationsRepoProvider.get()
    val applicationRepo = applicationRepoProvider.get()
    val companyRepo = companyRepoProvider.get()
    // DoubleCheck.lazy does not create the MortgageRepo here. It waits until something first calls
    // get() on the Lazy, then returns that same instance on later calls. If the store already
    // holds a model, the factory is not asked to create one, so this repo may never be built.
    val mortgageRepo = DoubleCheck.lazy(mortgageRepoProvider)
    // nhlRepo is a separate Lazy over its own provider. It caches its own instance apart from
    // mortgageRepo, even though both are typed MortgageRepo.
    val nhlRepo = DoubleCheck.lazy(nhlRepoProvider)
    val applicationsAnalytic = applicationsAnalyticProvider.get()
    val userRepo = userRepoProvider.get()
    val employeeRepo = employeeRepoProvider.get()
    val professionRepo = professionRepoProvider.get()
    val mortgageReleaseRepo = mortgageReleaseRepoProvider.get()
    val applicationPropertyRepo = applicationPropertyRepoProvider.get()
    val developerPermitsRepo = developerPermitsRepoProvider.get()
    val directoryRepo = directoryRepoProvider.get()
    val certificateRepo = certificateRepoProvider.get()
    val mortgageModificationRepo = mortgageModificationRepoProvider.get()

    // The arguments are positional and follow a different order from the fields. nhlRepo comes
    // before mortgageRepo, and both are Lazy<MortgageRepo>, so swapping them would still compile
    // but would hand each repo to the other's parameter.
    val o = ApplicationDetailsViewModelFactory(module, userRepo, applicationReviewRepo, leasingRepo, keyValueDatabase,
          documentsRepo, applicationPropertyRepo, companyRepo, lookUpsRepo, paymentRepo,
          longLeaseToMusatahaRepo, propertyRepo, waiverMusatahaRepo, nhlRepo, mortgageRepo,
          rentPaymentRepo, drcRepo, employeeRepo, professionRepo, mortgageReleaseRepo,
          developerPermitsRepo, directoryRepo, certificateRepo, musatahaRegistrationRepo,
          mortgageModificationRepo, taskRepo, applicationsRepo, applicationRepo, applicationsAnalytic)
    // The view model is scoped to the module's fragment
    val model = ViewModelProvider(module.fragment, o).get(ApplicationDetailsViewModel::class.java)
    // checkNotNullFromProvides throws a NullPointerException rather than passing null through, so
    // callers of get() never receive a null model.
    return Preconditions.checkNotNullFromProvides(model)
  }
}
