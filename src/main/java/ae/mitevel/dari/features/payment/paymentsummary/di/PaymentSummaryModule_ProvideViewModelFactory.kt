/*
 * Supplies the payment summary screen's view model through a dependency-injection factory that
 * holds one provider per collaborator, plus the module that owns the host fragment. Its single get
 * method resolves those providers, wraps the two mortgage repository providers in lazy holders,
 * and hands everything to a PaymentSummaryViewModelFactory. That factory is given to a
 * ViewModelProvider bound to the module's fragment, so the returned view model lives in that
 * fragment's view model store. The module must already carry its fragment before get runs, since
 * the lookup reads module.fragment directly.
 */
package ae.mitevel.dari.features.payment.paymentsummary.di

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * Implements Factory so the injector can ask for a PaymentSummaryViewModel. Each constructor
 * argument is exposed as a public JVM field through JvmField. The two MortgageRepo providers share
 * one type, so only their names and positions tell them apart.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PaymentSummaryModule_ProvideViewModelFactory(
    @JvmField val module: PaymentSummaryModule,
    @JvmField val longLeaseToMusatahaRepoProvider: Provider<LongLeaseToMusatahaRepo>,
    @JvmField val propertyRepoProvider: Provider<PropertyRepo>,
    @JvmField val documentsRepoProvider: Provider<DocumentsRepo>,
    @JvmField val waiverMusatahaRepoProvider: Provider<WaiverMusatahaRepo>,
    @JvmField val paymentRepoProvider: Provider<PaymentRepo>,
    @JvmField val walletRepoProvider: Provider<WalletRepo>,
    @JvmField val userRepoProvider: Provider<UserRepo>,
    @JvmField val applicationReviewRepoProvider: Provider<ApplicationReviewRepo>,
    @JvmField val appointmentRepoProvider: Provider<AppointmentRepo>,
    @JvmField val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
    @JvmField val certificateAnalyticsProvider: Provider<CertificateAnalytics>,
    @JvmField val paymentAnalyticsProvider: Provider<PaymentAnalytics>,
    @JvmField val lookUpsRepoProvider: Provider<LookUpsRepo>,
    @JvmField val rentPaymentRepoProvider: Provider<RentPaymentRepo>,
    @JvmField val drcRepoProvider: Provider<DRCRepo>,
    @JvmField val mortgageRepoProvider: Provider<MortgageRepo>,
    @JvmField val nhlRepoProvider: Provider<MortgageRepo>,
    @JvmField val professionalRepoProvider: Provider<ProfessionalRepo>,
    @JvmField val mortgageReleaseRepoProvider: Provider<MortgageReleaseRepo>,
    @JvmField val mortgageModificationRepoProvider: Provider<MortgageModificationRepo>,
    @JvmField val applicationPropertyRepoProvider: Provider<ApplicationPropertyRepo>,
    @JvmField val musatahaRegistrationRepoProvider: Provider<MusatahaRegistrationRepo>,
    @JvmField val offPlanRepoProvider: Provider<OffPlanRepo>,
    @JvmField val certificateRepoProvider: Provider<CertificateRepo>,
    @JvmField val developerPermitsRepoProvider: Provider<DeveloperPermitsRepo>,
    @JvmField val directoryRepoProvider: Provider<DirectoryRepo>
) : Factory<PaymentSummaryViewModel> {
    // Fetches every dependency first, then queries the view model store of module.fragment by
    // class. If that store already holds a PaymentSummaryViewModel, ViewModelProvider returns the
    // existing instance and does not use the new factory. A second call for the same fragment
    // therefore yields the first instance, although the providers are still resolved on that call.
    override fun get(): PaymentSummaryViewModel {
        // Resolves each provider eagerly, in constructor order, before the view model lookup. If a
        // provider throws, get stops before any view model is created or retrieved.
        val longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo = longLeaseToMusatahaRepoProvider.get()
        val propertyRepo: PropertyRepo = propertyRepoProvider.get()
        val documentsRepo: DocumentsRepo = documentsRepoProvider.get()
        val waiverMusatahaRepo: WaiverMusatahaRepo = waiverMusatahaRepoProvider.get()
        val paymentRepo: PaymentRepo = paymentRepoProvider.get()
        val walletRepo: WalletRepo = walletRepoProvider.get()
        val userRepo: UserRepo = userRepoProvider.get()
        val applicationReviewRepo: ApplicationReviewRepo = applicationReviewRepoProvider.get()
        val appointmentRepo: AppointmentRepo = appointmentRepoProvider.get()
        val keyValueDatabase: KeyValueDatabase = keyValueDatabaseProvider.get()
        val certificateAnalytics: CertificateAnalytics = certificateAnalyticsProvider.get()
        val paymentAnalytics: PaymentAnalytics = paymentAnalyticsProvider.get()
        val lookUpsRepo: LookUpsRepo = lookUpsRepoProvider.get()
        val rentPaymentRepo: RentPaymentRepo = rentPaymentRepoProvider.get()
        val drcRepo: DRCRepo = drcRepoProvider.get()
        // DoubleCheck.lazy defers mortgageRepoProvider until the view model first calls get on the
        // Lazy. It then caches that single instance for later calls, so no MortgageRepo is built
        // from this provider if the Lazy is never read.
        val mortgageRepo: Lazy<MortgageRepo> = DoubleCheck.lazy(mortgageRepoProvider)
        // Applies the same deferral to the second MortgageRepo source. Because it is a separate
        // Lazy, its instance is cached independently of mortgageRepo even though both have the
        // same type.
        val nhlRepo: Lazy<MortgageRepo> = DoubleCheck.lazy(nhlRepoProvider)
        // Resumes eager resolution; the two mortgage repositories are the only dependencies
        // deferred in this method.
        val professionalRepo: ProfessionalRepo = professionalRepoProvider.get()
        val mortgageReleaseRepo: MortgageReleaseRepo = mortgageReleaseRepoProvider.get()
        val mortgageModificationRepo: MortgageModificationRepo = mortgageModificationRepoProvider.get()
        val applicationPropertyRepo: ApplicationPropertyRepo = applicationPropertyRepoProvider.get()
        val musatahaRegistrationRepo: MusatahaRegistrationRepo = musatahaRegistrationRepoProvider.get()
        val offPlanRepo: OffPlanRepo = offPlanRepoProvider.get()
        val certificateRepo: CertificateRepo = certificateRepoProvider.get()
        val developerPermitsRepo: DeveloperPermitsRepo = developerPermitsRepoProvider.get()
        val directoryRepo: DirectoryRepo = directoryRepoProvider.get()
        // The factory arguments are positional and do not follow the constructor order, and
        // nhlRepo is passed before mortgageRepo. Both are Lazy<MortgageRepo>, so swapping them
        // would still compile, and any reordering must be matched to
        // PaymentSummaryViewModelFactory's parameter list by hand. checkNotNullFromProvides throws
        // a NullPointerException if the lookup yields null rather than returning it.
        return Preconditions.checkNotNullFromProvides(
            ViewModelProvider(
                module.fragment, PaymentSummaryViewModelFactory(
                    module,
                    longLeaseToMusatahaRepo,
                    propertyRepo,
                    documentsRepo,
                    waiverMusatahaRepo,
                    keyValueDatabase,
                    nhlRepo,
                    mortgageRepo,
                    applicationReviewRepo,
                    lookUpsRepo,
                    rentPaymentRepo,
                    drcRepo,
                    professionalRepo,
                    mortgageReleaseRepo,
                    applicationPropertyRepo,
                    mortgageModificationRepo,
                    certificateRepo,
                    paymentRepo,
                    developerPermitsRepo,
                    directoryRepo,
                    musatahaRegistrationRepo,
                    offPlanRepo,
                    appointmentRepo,
                    certificateAnalytics,
                    walletRepo,
                    userRepo,
                    paymentAnalytics
                )
            ).get(PaymentSummaryViewModel::class.java)
        )
    }
}
