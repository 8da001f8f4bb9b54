/*
 * Supplies IssueCertificateViewModel to Dagger. It pulls the repositories, key-value storage and
 * analytics from their providers, then asks the fragment's ViewModelProvider for the view model. A
 * local factory builds the view model on first request from the fragment's navigation arguments
 * and context. Later requests against the same fragment store return the stored instance, so the
 * dependencies gathered here only take effect the first time.
 */
package ae.mitevel.dari.features.issuecertificate.di

import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.issuecertificate.FragmentIssueCertificateArgs
import ae.mitevel.dari.features.issuecertificate.IssueCertificateViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class IssueCertificateModule_ProvideViewModelFactory(
  val `module`: IssueCertificateModule,
  val applicationsRepoProvider: Provider<ApplicationsRepo>,
  val applicationReviewRepoProvider: Provider<ApplicationReviewRepo>,
  val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
  val userRepoProvider: Provider<UserRepo>,
  val taskRepoProvider: Provider<TaskRepo>,
  val certificateAnalyticsProvider: Provider<CertificateAnalytics>
) : Factory<IssueCertificateViewModel> {
  override fun `get`(): IssueCertificateViewModel {
    val applicationsRepo = applicationsRepoProvider.get()
    val applicationReviewRepo = applicationReviewRepoProvider.get()
    val keyValueDatabase = keyValueDatabaseProvider.get()
    userRepoProvider.get()
    val taskRepo = taskRepoProvider.get()
    val certificateAnalytics = certificateAnalyticsProvider.get()
    // The fragment owns the ViewModelStore that the view model is kept in and supplies the
    // arguments and context used to build it.
    val fragment = module.fragment
    // Builds the view model from the fragment's navigation arguments, scoped to the fragment
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The bundle is read only when args.value is first touched, so a fragment without
        // arguments fails inside create rather than when this factory is built.
        val args = NavArgsLazy(FragmentIssueCertificateArgs::class) {
          fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        // requireContext below throws if the fragment is detached at creation time, and the
        // application type's key is mapped through ApplicationTypeKey.getType before it is passed
        // on.
        return IssueCertificateViewModel(
          applicationsRepo,
          applicationReviewRepo,
          taskRepo,
          ResourcesLoader(fragment.requireContext()),
          ApplicationTypeKey.getType(args.value.applicationType.key),
          args.value.propertyId,
          args.value.applicationID,
          certificateAnalytics,
          keyValueDatabase
        ) as T
      }
    }
    // ViewModelProvider returns the instance already kept in the fragment's store when there is
    // one, so create runs once per store and not again after a configuration change.
    val instance = ViewModelProvider(fragment, factory).get(IssueCertificateViewModel::class.java)
    // Throws NullPointerException if the instance is null, which keeps the rule that a provision
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
