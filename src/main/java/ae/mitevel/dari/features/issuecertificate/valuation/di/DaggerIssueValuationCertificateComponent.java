/*
 * Builds the dependency graph that gives IssueValuationCertificateFragment its view model. Builder
 * collects a CoreComponent and an IssueValuationCertificateModule. build then wires the module's
 * view-model factory to four small providers, each reading one dependency from the core component:
 * the application repo, the review repo, the property repo and the Application. The factory is
 * wrapped so the view model is created once per built component, and inject hands that instance to
 * the fragment. Both builder inputs must be set before build is called.
 */
package ae.mitevel.dari.features.issuecertificate.valuation.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateFragment;
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerIssueValuationCertificateComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public IssueValuationCertificateModule issueValuationCertificateModule;

      /**
       * Rejects null at once with a NullPointerException, so a null core component is reported at
       * the call site rather than inside build.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder issueValuationCertificateModule(IssueValuationCertificateModule issueValuationCertificateModule) {
          this.issueValuationCertificateModule = Preconditions.checkNotNull(issueValuationCertificateModule);
          return this;
      }

    /**
     * Each check throws IllegalStateException naming the missing class if its setter was never
     * called. Because of this order, a missing module is reported before a missing core component.
     */
    public IssueValuationCertificateComponent build() {
      Preconditions.checkBuilderRequirement(issueValuationCertificateModule, IssueValuationCertificateModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      IssueValuationCertificateComponentImpl issueValuationCertificateComponentImpl = new IssueValuationCertificateComponentImpl();
      // DoubleCheck memoizes the factory's result, so repeated get calls and repeated inject calls
      // on this component receive the same view model instance rather than a new one each time.
      issueValuationCertificateComponentImpl.provideViewModelProvider = DoubleCheck.provider(new IssueValuationCertificateModule_ProvideViewModelFactory(issueValuationCertificateModule, new IssueValuationCertificateComponentImpl.ApplicationRepoProvider(coreComponent), new IssueValuationCertificateComponentImpl.ApplicationReviewRepoProvider(coreComponent), new IssueValuationCertificateComponentImpl.PropertyListRepoProvider(coreComponent), new IssueValuationCertificateComponentImpl.ApplicationProvider(coreComponent)));
      return issueValuationCertificateComponentImpl;
    }
  }

  public static final class IssueValuationCertificateComponentImpl implements IssueValuationCertificateComponent {
    public Provider applicationProvider;

    public Provider applicationRepoProvider;

    public Provider applicationReviewRepoProvider;

    public Provider propertyListRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public void inject(IssueValuationCertificateFragment issueValuationCertificateFragment) {
      // The provider is raw, hence the cast. The first inject triggers creation of the view model,
      // and later calls reuse it.
      issueValuationCertificateFragment.viewModel = (IssueValuationCertificateViewModel) provideViewModelProvider.get();
    }

    /**
     * Reads the repo from the core component on every get, without caching, and
     * checkNotNullFromComponent throws a NullPointerException if the core component returns null.
     * The other three wrappers below follow the same pattern.
     */
    public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
      public final CoreComponent coreComponent;

      public ApplicationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ApplicationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
      }
    }

    public static final class ApplicationReviewRepoProvider implements Provider<ApplicationReviewRepo> {
      public final CoreComponent coreComponent;

      public ApplicationReviewRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ApplicationReviewRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationReviewRepo());
      }
    }

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PropertyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }

    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.application());
      }
    }
  }
}
