/*
 * Builds the broker-registration screen's dependencies: a Builder takes a CoreComponent, an
 * AnalyticComponent and a BrokerRegistrationModule. build() then feeds seven repository adapters
 * over the CoreComponent into the module's view-model factory, and memoizes it with DoubleCheck.
 * BrokerRegistrationComponentImpl keeps that memoized provider and gives its view model to
 * FragmentBrokerRegistration on inject(). Repositories are fetched from the CoreComponent only
 * when the view model is first needed, not during build().
 */
package ae.mitevel.dari.features.application.brokerregisterations.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel;
import ae.mitevel.dari.features.application.brokerregisterations.FragmentBrokerRegistration;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerBrokerRegistrationComponent {

  /**
   * Each call starts an independent Builder. Every component built from one keeps its own cached
   * view model.
   */
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public BrokerRegistrationModule brokerRegistrationModule;

    public CoreComponent coreComponent;

      /**
       * Each setter throws NullPointerException on a null argument, so an unset field in build()
       * always means the setter was never called.
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder brokerRegistrationModule(BrokerRegistrationModule brokerRegistrationModule) {
          this.brokerRegistrationModule = Preconditions.checkNotNull(brokerRegistrationModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    /**
     * All three inputs must be set, even though the graph built below draws only on the core
     * component and the module. Missing inputs are reported one at a time, checked in the order
     * module, core, analytics.
     */
    public final BrokerRegistrationComponent build() {
      Preconditions.checkBuilderRequirement(brokerRegistrationModule, BrokerRegistrationModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      BrokerRegistrationComponentImpl impl = new BrokerRegistrationComponentImpl();
      // All seven adapters wrap the same CoreComponent and are only constructed here. No
      // repository is requested until the view model is first created.
      BrokerRegistrationComponentImpl.ProfessionalRepoProvider professionalRepoProvider = new BrokerRegistrationComponentImpl.ProfessionalRepoProvider(coreComponent);
      BrokerRegistrationComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new BrokerRegistrationComponentImpl.LookUpsRepoProvider(coreComponent);
      BrokerRegistrationComponentImpl.UserRepoProvider userRepoProvider = new BrokerRegistrationComponentImpl.UserRepoProvider(coreComponent);
      BrokerRegistrationComponentImpl.LoginRepoProvider loginRepoProvider = new BrokerRegistrationComponentImpl.LoginRepoProvider(coreComponent);
      BrokerRegistrationComponentImpl.ServiceListRepoProvider serviceListRepoProvider = new BrokerRegistrationComponentImpl.ServiceListRepoProvider(coreComponent);
      BrokerRegistrationComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new BrokerRegistrationComponentImpl.PropertyListRepoProvider(coreComponent);
      BrokerRegistrationComponentImpl.ApplicationReviewRepoProvider applicationReviewRepoProvider = new BrokerRegistrationComponentImpl.ApplicationReviewRepoProvider(coreComponent);
      // Adapter order must match the factory's constructor: professional, lookups, user, login,
      // service, property, then application review. DoubleCheck makes the first get() build the
      // view model, and later calls reuse it.
      impl.provideViewModelProvider = DoubleCheck.provider(new BrokerRegistrationModule_ProvideViewModelFactory(brokerRegistrationModule, professionalRepoProvider, lookUpsRepoProvider, userRepoProvider, loginRepoProvider, serviceListRepoProvider, propertyListRepoProvider, applicationReviewRepoProvider));
      return impl;
    }
  }

  public static final class BrokerRegistrationComponentImpl implements BrokerRegistrationComponent {
    public Provider<ApplicationReviewRepo> applicationReviewRepoProvider;

    public Provider<LoginRepo> loginRepoProvider;

    public Provider<LookUpsRepo> lookUpsRepoProvider;

    public Provider<ProfessionalRepo> professionalRepoProvider;

    public Provider<PropertyRepo> propertyListRepoProvider;

    /**
     * This provider is the only one inject() reads, and it is the one field build() assigns.
     */
    public Provider<BrokerRegistrationViewModel> provideViewModelProvider;

    public Provider<ServiceRepo> serviceListRepoProvider;

    public Provider<UserRepo> userRepoProvider;

    @Override
    public final void inject(FragmentBrokerRegistration fragmentBrokerRegistration) {
      // The first call creates the view model and pulls all seven repositories. Later calls on
      // this component hand out the same instance.
      fragmentBrokerRegistration.viewModel = provideViewModelProvider.get();
    }

    /**
     * This adapter and the six after it share one pattern: each get() calls the CoreComponent
     * again with no caching, and rejects a null result.
     */
    public static final class ProfessionalRepoProvider implements Provider<ProfessionalRepo> {
      public final CoreComponent coreComponent;

      public ProfessionalRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ProfessionalRepo get() {
        ProfessionalRepo provided = coreComponent.professionalRepo();
        // checkNotNullFromComponent throws NullPointerException if the CoreComponent returns null,
        // so the view model never receives a null repository.
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        LookUpsRepo provided = coreComponent.lookUpsRepo();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        // The UserRepo is fetched fresh on each get(). Whether it is shared with other screens
        // depends only on the CoreComponent.
        UserRepo provided = coreComponent.userRepo();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LoginRepo get() {
        LoginRepo provided = coreComponent.loginRepo();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
      public final CoreComponent coreComponent;

      public ServiceListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ServiceRepo get() {
        // The CoreComponent method is serviceListRepo(), but the type it supplies is ServiceRepo.
        ServiceRepo provided = coreComponent.serviceListRepo();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        // In the same way, propertyListRepo() supplies a PropertyRepo, checked for null before it
        // is returned.
        PropertyRepo provided = coreComponent.propertyListRepo();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class ApplicationReviewRepoProvider implements Provider<ApplicationReviewRepo> {
      public final CoreComponent coreComponent;

      public ApplicationReviewRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationReviewRepo get() {
        // The application-review repository is the last constructor argument of the view-model
        // factory and is checked for null like the rest.
        ApplicationReviewRepo provided = coreComponent.applicationReviewRepo();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }
  }
}
