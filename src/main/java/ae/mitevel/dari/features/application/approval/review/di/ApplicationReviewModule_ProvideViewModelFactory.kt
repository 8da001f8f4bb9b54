/*
 * Builds the ApplicationReviewViewModel for the review screen's graph. It takes each repository,
 * the key-value database and the analytics tracker from its Provider, and wraps the two
 * MortgageRepo providers as lazies. It passes all of them, with the module, to an
 * ApplicationReviewViewModelFactory. The view model is then fetched through a ViewModelProvider
 * keyed on the module's fragment, so that fragment's ViewModelStore decides whether a new instance
 * is built or a stored one is returned. Each call to get() repeats every provider lookup before
 * that decision is made.
 */
package ae.mitevel.dari.features.application.approval.review.di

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
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.application.approval.review.ApplicationReviewViewModel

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
 * Holds the module, whose fragment becomes the ViewModel store owner, and one Provider per
 * dependency. mortgageRepoProvider and nhlRepoProvider share the type Provider<MortgageRepo>, so
 * only their constructor position tells them apart.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ApplicationReviewModule_ProvideViewModelFactory(
    val module: ApplicationReviewModule,
    val longLeaseToMusatahaRepoProvider: Provider<LongLeaseToMusatahaRepo>,
    val waiverMusatahaRepoProvider: Provider<WaiverMusatahaRepo>,
    val propertyRepoProvider: Provider<PropertyRepo>,
    val documentsRepoProvider: Provider<DocumentsRepo>,
    val lookUpsRepoProvider: Provider<LookUpsRepo>,
    val applicationReviewRepoProvider: Provider<ApplicationReviewRepo>,
    val leasingRepoProvider: Provider<LeasingRepo>,
    val applicationRepoProvider: Provider<ApplicationRepo>,
    val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
    val mortgageRepoProvider: Provider<MortgageRepo>,
    val nhlRepoProvider: Provider<MortgageRepo>,
    val drcRepoProvider: Provider<DRCRepo>,
    val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
    val userRepoProvider: Provider<UserRepo>,
    val paymentRepoProvider: Provider<PaymentRepo>,
    val taskRepoProvider: Provider<TaskRepo>,
    val employeeRepoProvider: Provider<EmployeeRepo>,
    val companyRepoProvider: Provider<CompanyRepo>,
    val professionRepoProvider: Provider<ProfessionalRepo>,
    val mortgageReleaseRepoProvider: Provider<MortgageReleaseRepo>,
    val applicationPropertyRepoProvider: Provider<ApplicationPropertyRepo>,
    val developerPermitsRepoProvider: Provider<DeveloperPermitsRepo>,
    val directoryRepoProvider: Provider<DirectoryRepo>,
    val certificateRepoProvider: Provider<CertificateRepo>,
    val musatahaRegistrationRepoProvider: Provider<MusatahaRegistrationRepo>,
    val applicationsRepoProvider: Provider<ApplicationsRepo>,
    val mortgageModificationRepoProvider: Provider<MortgageModificationRepo>
) : Factory<ApplicationReviewViewModel> {
    // Resolves the dependencies, builds the review factory and asks ViewModelProvider for the view
    // model. Repeated calls on the same fragment return the stored instance rather than a new one.
    override fun get(): ApplicationReviewViewModel {
        // Most dependencies are resolved eagerly here, so every get() call obtains them from their
        // providers even when the fragment already holds a view model and the factory goes unused.
        val longLeaseToMusatahaRepo = longLeaseToMusatahaRepoProvider.get()
        val waiverMusatahaRepo = waiverMusatahaRepoProvider.get()
        val propertyRepo = propertyRepoProvider.get()
        val documentsRepo = documentsRepoProvider.get()
        val lookUpsRepo = lookUpsRepoProvider.get()
        val applicationReviewRepo = applicationReviewRepoProvider.get()
        val leasingRepo = leasingRepoProvider.get()
        val applicationRepo = applicationRepoProvider.get()
        val keyValueDatabase = keyValueDatabaseProvider.get()
        // DoubleCheck.lazy defers the provider call until the first Lazy.get() and then caches
        // that result under a lock. The mortgage provider is only asked if the view model actually
        // reads it.
        val mortgageRepo = DoubleCheck.lazy(mortgageRepoProvider)
        // nhlRepo is a separate Lazy over its own provider. It is passed before mortgageRepo
        // below, and because both are Lazy<MortgageRepo> values, swapping the two arguments would
        // still compile.
        val nhlRepo = DoubleCheck.lazy(nhlRepoProvider)
        val drcRepo = drcRepoProvider.get()
        val applicationsAnalytic = applicationsAnalyticProvider.get()
        val userRepo = userRepoProvider.get()
        val paymentRepo = paymentRepoProvider.get()
        val taskRepo = taskRepoProvider.get()
        val employeeRepo = employeeRepoProvider.get()
        val companyRepo = companyRepoProvider.get()
        val professionRepo = professionRepoProvider.get()
        val mortgageReleaseRepo = mortgageReleaseRepoProvider.get()
        val applicationPropertyRepo = applicationPropertyRepoProvider.get()
        val developerPermitsRepo = developerPermitsRepoProvider.get()
        val directoryRepo = directoryRepoProvider.get()
        val certificateRepo = certificateRepoProvider.get()
        val musatahaRegistrationRepo = musatahaRegistrationRepoProvider.get()
        val applicationsRepo = applicationsRepoProvider.get()
        val mortgageModificationRepo = mortgageModificationRepoProvider.get()

        // The view model is created through the review factory (it picks the details controller) and
        // scoped to the module's fragment
        val viewModelFactory = ApplicationReviewViewModelFactory(
            module, applicationReviewRepo, lookUpsRepo, keyValueDatabase, paymentRepo, longLeaseToMusatahaRepo, propertyRepo, documentsRepo, waiverMusatahaRepo, nhlRepo, mortgageRepo, userRepo, drcRepo, employeeRepo, companyRepo, professionRepo, mortgageReleaseRepo, applicationPropertyRepo, developerPermitsRepo, directoryRepo, certificateRepo, musatahaRegistrationRepo, mortgageModificationRepo, leasingRepo, applicationRepo, taskRepo, applicationsRepo, applicationsAnalytic
        )
        // ViewModelProvider checks the fragment's ViewModelStore first and calls viewModelFactory
        // only when no ApplicationReviewViewModel is stored. The instance therefore outlives
        // configuration changes for as long as that fragment's store exists.
        val model = ViewModelProvider(module.fragment, viewModelFactory).get(ApplicationReviewViewModel::class.java)
        // Throws NullPointerException if the lookup yields null, enforcing the non-null return
        // contract at runtime.
        Preconditions.checkNotNullFromProvides(model)
        return model
    }
}
