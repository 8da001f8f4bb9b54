/*
 * A Dagger factory that resolves each dependency from its provider and hands them to
 * provideViewModel. provideViewModel obtains the view model through a ViewModelProvider bound to
 * the module's fragment. Because the fragment owns the ViewModelStore, repeated calls before that
 * store is cleared return the same instance, and the inner factory builds one only on the first
 * request.
 */
package ae.mitevel.dari.features.application.valuationCertificate.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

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
class ValuationCertificateModule_ProvideViewModelFactory(
    val module: ValuationCertificateModule,
    val propertyRepoProvider: Provider<PropertyRepo>,
    val certificateRepoProvider: Provider<CertificateRepo>,
    val applicationRepoProvider: Provider<ApplicationRepo>,
    val appProvider: Provider<Application>,
    val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
    val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>
) : Factory<CreateApplicationViewModel> {
    /**
     * Each get asks all six providers for values, even when the stored view model is reused and
     * those values go unused.
     */
    override fun get(): CreateApplicationViewModel = provideViewModel(
        module, propertyRepoProvider.get(), certificateRepoProvider.get(), applicationRepoProvider.get(),
        appProvider.get(), workflowAnalyticsProvider.get(), applicationsAnalyticProvider.get()
    )

    companion object {
        // Arguments arrive in a different order than the inner factory's constructor takes them
        // and are reordered in the call. checkNotNullFromProvides throws if the lookup yields
        // null.
        @JvmStatic
        fun provideViewModel(
      module: ValuationCertificateModule,
      propertyRepo: PropertyRepo,
      certificateRepo: CertificateRepo,
      applicationRepo: ApplicationRepo,
      app: Application,
      workflowAnalytics: WorkflowAnalytics,
      applicationsAnalytic: ApplicationsAnalytic
    ): CreateApplicationViewModel =Preconditions.checkNotNullFromProvides(ViewModelProvider(module.fragment,  ValuationCertificateModuleViewModelFactory(module,applicationRepo,certificateRepo,propertyRepo,app,workflowAnalytics,applicationsAnalytic)).get(CreateApplicationViewModel::class.java))

    }
}
