/*
 * Builds the dependency component for the issue-certificate fragment. The Builder needs the
 * module, a CoreComponent and an AnalyticComponent, and build() checks that all three are present.
 * build() wraps each repository, the key-value store and the analytics lookup in a small Provider
 * that asks the parent component on every get(). It then feeds these wrappers to the module's
 * view-model factory. That factory is wrapped in DoubleCheck, so one component creates the view
 * model once and inject hands that same instance to every fragment it injects.
 */
package ae.mitevel.dari.features.issuecertificate.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.issuecertificate.FragmentIssueCertificate;
import ae.mitevel.dari.features.issuecertificate.IssueCertificateViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerIssueCertificateComponent {


  /**
   * Each call returns a fresh Builder with all three dependencies unset.
   */
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public IssueCertificateModule issueCertificateModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder issueCertificateModule(IssueCertificateModule issueCertificateModule) {
          // A null argument is rejected at once, here, instead of being reported later by build().
          this.issueCertificateModule = Preconditions.checkNotNull(issueCertificateModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if a setter
     * was skipped. Setter order does not matter, but all three are required.
     */
    public final IssueCertificateComponent build() {
      Preconditions.checkBuilderRequirement(issueCertificateModule,IssueCertificateModule.class);
      Preconditions.checkBuilderRequirement(coreComponent,CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent,AnalyticComponent.class);
      IssueCertificateComponentImpl issueCertificateComponentImpl = new IssueCertificateComponentImpl();
      // Each wrapper keeps only a reference to the parent component; nothing is fetched until the
      // factory calls get().
      IssueCertificateComponentImpl.ApplicationsRepoProvider applicationsRepoProvider = new IssueCertificateComponentImpl.ApplicationsRepoProvider(coreComponent);
      IssueCertificateComponentImpl.ApplicationReviewRepoProvider applicationReviewRepoProvider = new IssueCertificateComponentImpl.ApplicationReviewRepoProvider(coreComponent);
      IssueCertificateComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new IssueCertificateComponentImpl.KeyValueDataBaseProvider(coreComponent);
      IssueCertificateComponentImpl.UserRepoProvider userRepoProvider = new IssueCertificateComponentImpl.UserRepoProvider(coreComponent);
      IssueCertificateComponentImpl.TaskRepoProvider taskRepoProvider = new IssueCertificateComponentImpl.TaskRepoProvider(coreComponent);
      IssueCertificateComponentImpl.CertificateAnalyticsProvider certificateAnalyticsProvider = new IssueCertificateComponentImpl.CertificateAnalyticsProvider(analyticComponent);
      // DoubleCheck caches the first get() result with thread-safe double-checked locking. So the
      // view model, and the dependencies it receives, are resolved once per component instance.
      issueCertificateComponentImpl.provideViewModelProvider = DoubleCheck.provider(new IssueCertificateModule_ProvideViewModelFactory(issueCertificateModule, applicationsRepoProvider, applicationReviewRepoProvider, keyValueDataBaseProvider, userRepoProvider, taskRepoProvider, certificateAnalyticsProvider));
      return issueCertificateComponentImpl;
    }
  }

  public static final class IssueCertificateComponentImpl implements IssueCertificateComponent {
    public Provider<IssueCertificateViewModel> provideViewModelProvider;

    public Provider<ApplicationsRepo> applicationsRepoProvider;

    public Provider<ApplicationReviewRepo> applicationReviewRepoProvider;

    public Provider<KeyValueDatabase> keyValueDataBaseProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<TaskRepo> taskRepoProvider;

    public Provider<CertificateAnalytics> certificateAnalyticsProvider;

    @Override
    public final void inject(FragmentIssueCertificate fragment) {
      injectFragmentIssueCertificate(fragment);
    }

    private FragmentIssueCertificate injectFragmentIssueCertificate(
        FragmentIssueCertificate instance) {
      // Field injection: writes the cached view model straight into the fragment's field. build()
      // assigns provideViewModelProvider before returning, so it is set whenever inject can be
      // called.
      instance.viewModel = this.provideViewModelProvider.get();
      return instance;
    }

    /**
     * get() asks the parent component each time it is called. checkNotNullFromComponent throws
     * NullPointerException if the parent returns null. The next four classes follow the same
     * pattern.
     */
    public static final class ApplicationsRepoProvider implements Provider<ApplicationsRepo> {
      public final CoreComponent coreComponent;

      public ApplicationsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationsRepo());
      }
    }

    public static final class ApplicationReviewRepoProvider implements Provider<ApplicationReviewRepo> {
      public final CoreComponent coreComponent;

      public ApplicationReviewRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationReviewRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationReviewRepo());
      }
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final TaskRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.taskRepo());
      }
    }

    /**
     * Same delegation as the classes above, but against the AnalyticComponent instead of the
     * CoreComponent.
     */
    public static final class CertificateAnalyticsProvider implements Provider<CertificateAnalytics> {
      public final AnalyticComponent analyticComponent;

      public CertificateAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final CertificateAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.certificateAnalytics());
      }
    }
  }
}
