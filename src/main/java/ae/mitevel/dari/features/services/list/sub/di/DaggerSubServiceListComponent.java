/*
 * Assembles the sub-service-list injector. build() makes lookup providers over the core and
 * analytic components and builds nine user use-case factories, eight on the user repository and
 * one on the database. It gathers these into a UserUseCases factory and passes everything, with
 * the module, to a view-model factory memoized by DoubleCheck. Only that view-model provider is
 * memoized, while the lookup providers beneath it hold no cache. inject() assigns the resulting
 * SubServicesViewModel to the fragment.
 */
package ae.mitevel.dari.features.services.list.sub.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics;
import ae.mitevel.dari.commons.analytic.manager.servicesprevalidation.ServicePreValidationAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.core.usecase.user.AddProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.GetProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsBankUserUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsCompanySelectedUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsNationalUserUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsSignatoryUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsUserLoggedInUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.RemoveProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.SelectProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.UserUseCases_Factory;
import ae.mitevel.dari.features.services.list.sub.FragmentSubServices;
import ae.mitevel.dari.features.services.list.sub.SubServicesViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSubServiceListComponent {

  /**
   * Returns a fresh builder on each call.
   */
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public SubServiceListModule subServiceListModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder subServiceListModule(SubServiceListModule subServiceListModule) {
          // A null module throws NullPointerException immediately; the setters can be chained in
          // any order.
          this.subServiceListModule = Preconditions.checkNotNull(subServiceListModule);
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

    public SubServiceListComponent build() {
      // All three inputs are checked before anything is wired, so a missing one throws
      // IllegalStateException and no partly built component is returned.
      Preconditions.checkBuilderRequirement(subServiceListModule, SubServiceListModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      SubServiceListComponentImpl subServiceListComponentImpl = new SubServiceListComponentImpl();
      // These six lookup providers are stored on the component and later passed to the view-model
      // factory; each get() calls the named accessor afresh.
      subServiceListComponentImpl.serviceListRepoProvider = new SubServiceListComponentImpl.ServiceListRepoProvider(coreComponent);
      subServiceListComponentImpl.propertyListRepoProvider = new SubServiceListComponentImpl.PropertyListRepoProvider(coreComponent);
      subServiceListComponentImpl.keyValueDataBaseProvider = new SubServiceListComponentImpl.KeyValueDataBaseProvider(coreComponent);
      subServiceListComponentImpl.servicesAnalyticsProvider = new SubServiceListComponentImpl.ServicesAnalyticsProvider(analyticComponent);
      subServiceListComponentImpl.workflowAnalyticsProvider = new SubServiceListComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
      subServiceListComponentImpl.preValidationAnalyticProvider = new SubServiceListComponentImpl.PreValidationAnalyticProvider(analyticComponent);
      // The field is set before being read into a local, so that every use-case factory below
      // receives this same provider object.
      subServiceListComponentImpl.userRepoProvider = new SubServiceListComponentImpl.UserRepoProvider(coreComponent);
      Provider userRepoProvider = subServiceListComponentImpl.userRepoProvider;
      subServiceListComponentImpl.isBankUserUseCaseProvider = new IsBankUserUseCase_Factory(userRepoProvider);
      subServiceListComponentImpl.isSignatoryUseCaseProvider = new IsSignatoryUseCase_Factory(userRepoProvider);
      subServiceListComponentImpl.isNationalUserUseCaseProvider = new IsNationalUserUseCase_Factory(userRepoProvider);
      subServiceListComponentImpl.isCompanySelectedUseCaseProvider = new IsCompanySelectedUseCase_Factory(userRepoProvider);
      // The logged-in check is the only use case built on the database lookup instead of the user
      // repository.
      SubServiceListComponentImpl.DariDatabaseProvider dariDatabaseProvider = new SubServiceListComponentImpl.DariDatabaseProvider(coreComponent);
      subServiceListComponentImpl.isUserLoggedInUseCaseProvider = new IsUserLoggedInUseCase_Factory(dariDatabaseProvider);
      subServiceListComponentImpl.getProfilePrimaryContactUseCaseProvider = new GetProfilePrimaryContactUseCase_Factory(userRepoProvider);
      subServiceListComponentImpl.removeProfilePrimaryContactUseCaseProvider = new RemoveProfilePrimaryContactUseCase_Factory(userRepoProvider);
      subServiceListComponentImpl.selectProfilePrimaryContactUseCaseProvider = new SelectProfilePrimaryContactUseCase_Factory(userRepoProvider);
      // Unlike the other eight use-case factories, which are stored in fields, this one is held
      // only in a local and reaches the component solely through the UserUseCases factory.
      AddProfilePrimaryContactUseCase_Factory addProfilePrimaryContactUseCaseProvider = new AddProfilePrimaryContactUseCase_Factory(userRepoProvider);
      // The nine use-case factories are passed in the order the UserUseCases_Factory constructor
      // defines: bank, signatory, national, company-selected, logged-in, then get, remove, select
      // and add primary contact.
      UserUseCases_Factory userUseCasesProvider = new UserUseCases_Factory(subServiceListComponentImpl.isBankUserUseCaseProvider,
          subServiceListComponentImpl.isSignatoryUseCaseProvider, subServiceListComponentImpl.isNationalUserUseCaseProvider,
          subServiceListComponentImpl.isCompanySelectedUseCaseProvider, subServiceListComponentImpl.isUserLoggedInUseCaseProvider,
          subServiceListComponentImpl.getProfilePrimaryContactUseCaseProvider, subServiceListComponentImpl.removeProfilePrimaryContactUseCaseProvider,
          subServiceListComponentImpl.selectProfilePrimaryContactUseCaseProvider, addProfilePrimaryContactUseCaseProvider);
      // Like the add-contact factory, this lookup is kept in a local and passed only to the
      // view-model factory.
      SubServiceListComponentImpl.ProfessionalRepoProvider professionalRepoProvider = new SubServiceListComponentImpl.ProfessionalRepoProvider(coreComponent);
      // Nine arguments follow the factory constructor's order: module, service repo, property
      // repo, key-value store, three analytics, user use cases, professional repo. DoubleCheck
      // ensures the view model is created at most once per component.
      subServiceListComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SubServiceListModule_ProvideViewModelFactory(subServiceListModule,
          subServiceListComponentImpl.serviceListRepoProvider, subServiceListComponentImpl.propertyListRepoProvider,
          subServiceListComponentImpl.keyValueDataBaseProvider, subServiceListComponentImpl.servicesAnalyticsProvider,
          subServiceListComponentImpl.workflowAnalyticsProvider, subServiceListComponentImpl.preValidationAnalyticProvider,
          userUseCasesProvider, professionalRepoProvider));
      return subServiceListComponentImpl;
    }
  }

  public static final class SubServiceListComponentImpl implements SubServiceListComponent {
    public Provider dariDatabaseProvider;

    public GetProfilePrimaryContactUseCase_Factory getProfilePrimaryContactUseCaseProvider;

    public IsBankUserUseCase_Factory isBankUserUseCaseProvider;

    public IsCompanySelectedUseCase_Factory isCompanySelectedUseCaseProvider;

    public IsNationalUserUseCase_Factory isNationalUserUseCaseProvider;

    public IsSignatoryUseCase_Factory isSignatoryUseCaseProvider;

    public IsUserLoggedInUseCase_Factory isUserLoggedInUseCaseProvider;

    public Provider keyValueDataBaseProvider;

    public Provider preValidationAnalyticProvider;

    public Provider professionalRepoProvider;

    public Provider propertyListRepoProvider;

    /**
     * Set by build() to the memoized view-model factory; inject() reads only this field.
     */
    public Provider provideViewModelProvider;

    public RemoveProfilePrimaryContactUseCase_Factory removeProfilePrimaryContactUseCaseProvider;

    public SelectProfilePrimaryContactUseCase_Factory selectProfilePrimaryContactUseCaseProvider;

    public Provider serviceListRepoProvider;

    public Provider servicesAnalyticsProvider;

    public Provider userRepoProvider;

    public Provider workflowAnalyticsProvider;

    @Override
    public void inject(FragmentSubServices fragmentSubServices) {
      // Returns the same SubServicesViewModel for every call on this component; a component not
      // produced by build() has a null provider and throws NullPointerException here.
      fragmentSubServices.viewModel = (SubServicesViewModel) provideViewModelProvider.get();
    }

    /**
     * Each core-component lookup forwards to one accessor and turns a null result into
     * NullPointerException, with no caching.
     */
    public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
      public final CoreComponent coreComponent;

      public ServiceListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ServiceRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.serviceListRepo());
      }
    }

    /**
     * Backs the property repository argument of the view-model factory.
     */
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

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KeyValueDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

    /**
     * The three analytics lookups read the analytic component, which is why build() requires it
     * alongside the core component.
     */
    public static final class ServicesAnalyticsProvider implements Provider<ServicesAnalytics> {
      public final AnalyticComponent analyticComponent;

      public ServicesAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public ServicesAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.servicesAnalytics());
      }
    }

    /**
     * Supplies workflow analytics as a direct view-model dependency only.
     */
    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public WorkflowAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.workflowAnalytics());
      }
    }

    /**
     * Feeds the view-model factory's pre-validation analytic argument; a null from the analytic
     * component fails here.
     */
    public static final class PreValidationAnalyticProvider implements Provider<ServicePreValidationAnalytic> {
      public final AnalyticComponent analyticComponent;

      public PreValidationAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public ServicePreValidationAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.preValidationAnalytic());
      }
    }

    /**
     * This single provider instance is handed to eight use-case factories.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    /**
     * Used only by the logged-in use case; a null database is detected when get() is called, not
     * at build().
     */
    public static final class DariDatabaseProvider implements Provider<DariDatabase> {
      public final CoreComponent coreComponent;

      public DariDatabaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DariDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.dariDatabase());
      }
    }

    /**
     * Passed straight to the view-model factory rather than through the user use cases.
     */
    public static final class ProfessionalRepoProvider implements Provider<ProfessionalRepo> {
      public final CoreComponent coreComponent;

      public ProfessionalRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ProfessionalRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.professionalRepo());
      }
    }
  }
}
