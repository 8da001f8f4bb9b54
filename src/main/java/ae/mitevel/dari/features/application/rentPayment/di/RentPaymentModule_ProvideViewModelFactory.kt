/*
 * Supplies the rent payment CreateApplicationViewModel to the injector. Each get pulls one
 * instance from every dependency provider, bundles them with the module into a
 * RentPaymentViewModelFactory, and asks a ViewModelProvider keyed on the module's fragment for the
 * model. ViewModelProvider calls the factory only when that fragment's store has no
 * CreateApplicationViewModel yet, so repeated gets for one fragment return the same model.
 */
package ae.mitevel.dari.features.application.rentPayment.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class RentPaymentModule_ProvideViewModelFactory(
  val module: RentPaymentModule,
  val rentPaymentRepoProvider: Provider<RentPaymentRepo>,
  val applicationRepoProvider: Provider<ApplicationRepo>,
  val appProvider: Provider<Application>,
  val propertyRepoProvider: Provider<PropertyRepo>,
  val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
  val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
  val paymentStructureRepoProvider: Provider<PaymentRepo>
) : Factory<CreateApplicationViewModel> {
  override fun get(): CreateApplicationViewModel {
    val rentPaymentRepo = rentPaymentRepoProvider.get()
    val applicationRepo = applicationRepoProvider.get()
    val app = appProvider.get()
    val propertyRepo = propertyRepoProvider.get()
    val workflowAnalytics = workflowAnalyticsProvider.get()
    val applicationsAnalytic = applicationsAnalyticProvider.get()
    val paymentStructureRepo = paymentStructureRepoProvider.get()
    val factory = RentPaymentViewModelFactory(module, applicationRepo, rentPaymentRepo,
        paymentStructureRepo, propertyRepo, app, workflowAnalytics, applicationsAnalytic)
    // Scoping to the fragment ties the model to that fragment's ViewModelStore, so it survives
    // configuration changes and is cleared when the fragment is finally destroyed.
    val instance = ViewModelProvider(module.fragment, factory)
        .get(CreateApplicationViewModel::class.java)
    // Throws a NullPointerException if the model is null, which keeps the binding non-null.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
