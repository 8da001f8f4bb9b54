/*
 * Assembles the objects a ValuationCertificateFragment needs and puts a CreateApplicationViewModel
 * into it. A Builder collects a CoreComponent, an AnalyticComponent and a
 * ValuationCertificateModule. build() checks that all three are set and wraps each dependency in a
 * small Provider that reads it from one of the two parent components. It then passes the module
 * and those six providers to ValuationCertificateModule_ProvideViewModelFactory. The factory is
 * wrapped in DoubleCheck, so one component instance gives every inject call the same view model.
 */
package ae.mitevel.dari.features.application.valuationCertificate.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CertificateRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.valuationCertificate.ValuationCertificateFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerValuationCertificateComponent {

  // Returns a new Builder on each call; builders share no state, so each build() produces an
  // independent component with its own view model.
  public static Builder builder() {
      return new Builder();
  }
  // Holds the three inputs until build(); setters can be called in any order, and calling one
  // twice keeps the later value.
  public static final class Builder {
    private CoreComponent coreComponent;

    private AnalyticComponent analyticComponent;

    private ValuationCertificateModule valuationCertificateModule;
      /**
       * Rejects null at once with a NullPointerException, so a missing parent fails here rather
       * than later inside build(); the other two setters behave the same way.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder valuationCertificateModule(ValuationCertificateModule valuationCertificateModule) {
          this.valuationCertificateModule = Preconditions.checkNotNull(valuationCertificateModule);
          return this;
      }


    /**
     * All three inputs are checked before any provider is made; if a setter was skipped,
     * checkBuilderRequirement throws an IllegalStateException naming that class and no component
     * is returned.
     */
    public final ValuationCertificateComponent build() {
      Preconditions.checkBuilderRequirement(valuationCertificateModule, ValuationCertificateModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The providers and factory capture these local references, so calling setters on the same
      // builder after build() does not change the component already returned.
      ValuationCertificateModule localValuationCertificateModuleReference = valuationCertificateModule;
      CoreComponent localCoreComponentReference = coreComponent;
      AnalyticComponent localAnalyticComponentReference = analyticComponent;
      ValuationCertificateComponentImpl impl = new ValuationCertificateComponentImpl();
      // Four providers read from CoreComponent and two from AnalyticComponent; each calls its
      // parent accessor again on every get() and keeps no value itself.
      ValuationCertificateComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new ValuationCertificateComponentImpl.PropertyListRepoProvider(localCoreComponentReference);
      ValuationCertificateComponentImpl.CertificateRepoProvider certificateRepoProvider = new ValuationCertificateComponentImpl.CertificateRepoProvider(localCoreComponentReference);
      ValuationCertificateComponentImpl.ApplicationRepoProvider applicationRepoProvider = new ValuationCertificateComponentImpl.ApplicationRepoProvider(localCoreComponentReference);
      ValuationCertificateComponentImpl.ApplicationProvider applicationProvider = new ValuationCertificateComponentImpl.ApplicationProvider(localCoreComponentReference);
      ValuationCertificateComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new ValuationCertificateComponentImpl.WorkflowAnalyticsProvider(localAnalyticComponentReference);
      ValuationCertificateComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new ValuationCertificateComponentImpl.ApplicationsAnalyticProvider(localAnalyticComponentReference);
      // The arguments must stay in the order of the factory's constructor parameters; DoubleCheck
      // runs the factory at most once, on the first get(), and returns that instance afterwards.
      impl.provideViewModelProvider = DoubleCheck.provider(new ValuationCertificateModule_ProvideViewModelFactory(localValuationCertificateModuleReference, propertyListRepoProvider, certificateRepoProvider, applicationRepoProvider, applicationProvider, workflowAnalyticsProvider, applicationsAnalyticProvider));
      return impl;
    }
  }

  // The object build() returns; build() assigns provideViewModelProvider, and that is the field
  // inject reads.
  public static final class ValuationCertificateComponentImpl implements ValuationCertificateComponent {
    public Provider<PropertyRepo> propertyListRepoProvider;

    public Provider<CertificateRepo> certificateRepoProvider;

    public Provider<ApplicationRepo> applicationRepoProvider;

    public Provider<Application> applicationProvider;

    public Provider<WorkflowAnalytics> workflowAnalyticsProvider;

    public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

    public Provider<CreateApplicationViewModel> provideViewModelProvider;

    /**
     * Assigns the memoized view model to the fragment's field, so two fragments injected from the
     * same component instance share one view model.
     */
    @Override
    public final void inject(ValuationCertificateFragment fragment) {
      fragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Adapts CoreComponent.propertyListRepo() to a Provider; checkNotNullFromComponent throws a
     * NullPointerException if the parent returns null, so a null repo never reaches the factory.
     */
    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }

    /**
     * Same null check, reading CoreComponent.certificateRepo().
     */
    public static final class CertificateRepoProvider implements Provider<CertificateRepo> {
      public final CoreComponent coreComponent;

      public CertificateRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final CertificateRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.certificateRepo());
      }
    }

    /**
     * Same null check, reading CoreComponent.applicationRepo().
     */
    public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
      public final CoreComponent coreComponent;

      public ApplicationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
      }
    }

    /**
     * Supplies the Android Application from CoreComponent.application(), again failing with a
     * NullPointerException on null.
     */
    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.application());
      }
    }

    /**
     * Analytics providers apply the same null check but read from AnalyticComponent, the second
     * parent that build() requires.
     */
    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WorkflowAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.workflowAnalytics());
      }
    }

    /**
     * Reads AnalyticComponent.applicationsAnalytic() on each get().
     */
    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
      }
    }
  }
}
