/*
 * Builds the object graph that gives MortgageModificationFragment its view model. A Builder
 * collects one module and two parent components, and build() wires them into chains of providers.
 * Small adapter classes pull analytics, the Application, the repositories and the database out of
 * the parent components, and use-case factories wrap the user repository provider. All of these
 * feed one module factory whose result is cached, so inject hands out the same view model for the
 * life of one component. All three inputs must be set before build() is called.
 */
package ae.mitevel.dari.features.application.mortgage.modification.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo;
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
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.mortgage.modification.MortgageModificationFragment;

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
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMortgageModificationComponent {


  // Each call returns a fresh, empty builder, so nothing set on one builder affects another.
  public static Builder builder() {
      return new Builder();
  }
  // The setters may be called in any order and more than once; the last value passed wins.
  public static final class Builder {
    private MortgageModificationModule mortgageModificationModule;

    private CoreComponent coreComponent;

    private AnalyticComponent analyticComponent;

      /**
       * Passing null throws a NullPointerException here, while never calling this setter is caught
       * later in build().
       */
      public Builder mortgageModificationModule(MortgageModificationModule mortgageModificationModule) {
          this.mortgageModificationModule = Preconditions.checkNotNull(mortgageModificationModule);
          return this;
      }

      /**
       * Same null rule as the module setter; the core component backs every repository, the
       * Application and the database adapters.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      /**
       * Same null rule; the analytic component backs both analytics adapters.
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

    /**
     * Each call creates a new component with its own cached view model, so two builds from one
     * builder yield two different view models.
     */
    public final MortgageModificationComponent build() {
      // Each requirement check throws an IllegalStateException naming the missing class, so a
      // half-filled builder fails before any provider is wired.
      Preconditions.checkBuilderRequirement(mortgageModificationModule, MortgageModificationModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      MortgageModificationComponentImpl impl = new MortgageModificationComponentImpl();
      // The adapters only keep the parent component; nothing is fetched from it until a provider's
      // get() runs.
      impl.workflowAnalyticsProvider = new MortgageModificationComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
      MortgageModificationComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new MortgageModificationComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
      impl.applicationProvider = new MortgageModificationComponentImpl.ApplicationProvider(coreComponent);
      impl.applicationPropertyRepoProvider = new MortgageModificationComponentImpl.ApplicationPropertyRepoProvider(coreComponent);
      // The user repository provider has to be assigned before the use-case factories below, which
      // read this field at construction and would otherwise capture null.
      impl.userRepoProvider = new MortgageModificationComponentImpl.UserRepoProvider(coreComponent);
      impl.isBankUserUseCaseProvider = new IsBankUserUseCase_Factory(impl.userRepoProvider);
      impl.isSignatoryUseCaseProvider = new IsSignatoryUseCase_Factory(impl.userRepoProvider);
      impl.isNationalUserUseCaseProvider = new IsNationalUserUseCase_Factory(impl.userRepoProvider);
      impl.isCompanySelectedUseCaseProvider = new IsCompanySelectedUseCase_Factory(impl.userRepoProvider);
      // The database adapter is used only by the logged-in check; every other user use case goes
      // through the user repository provider.
      MortgageModificationComponentImpl.DariDatabaseProvider dariDatabaseProvider = new MortgageModificationComponentImpl.DariDatabaseProvider(coreComponent);
      impl.isUserLoggedInUseCaseProvider = new IsUserLoggedInUseCase_Factory(dariDatabaseProvider);
      impl.getProfilePrimaryContactUseCaseProvider = new GetProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
      impl.removeProfilePrimaryContactUseCaseProvider = new RemoveProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
      impl.selectProfilePrimaryContactUseCaseProvider = new SelectProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
      MortgageModificationComponentImpl.MortgageModificationRepoProvider mortgageModificationRepoProvider = new MortgageModificationComponentImpl.MortgageModificationRepoProvider(coreComponent);
      MortgageModificationComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new MortgageModificationComponentImpl.LookUpsRepoProvider(coreComponent);
      // DoubleCheck.provider caches the module's result: the first get() builds the view model
      // from all these providers, and every later get() returns that same object. The user use
      // cases are bundled from nine factories, with the add-contact factory created inline rather
      // than kept in a field.
      impl.provideViewModelProvider = DoubleCheck.provider(new MortgageModificationModule_ProvideViewModelFactory(mortgageModificationModule, impl.applicationProvider, impl.workflowAnalyticsProvider, impl.applicationPropertyRepoProvider, new UserUseCases_Factory(impl.isBankUserUseCaseProvider, impl.isSignatoryUseCaseProvider, impl.isNationalUserUseCaseProvider, impl.isCompanySelectedUseCaseProvider, impl.isUserLoggedInUseCaseProvider, impl.getProfilePrimaryContactUseCaseProvider, impl.removeProfilePrimaryContactUseCaseProvider, impl.selectProfilePrimaryContactUseCaseProvider, new AddProfilePrimaryContactUseCase_Factory(impl.userRepoProvider)), mortgageModificationRepoProvider, lookUpsRepoProvider, applicationsAnalyticProvider));
      return impl;
    }
  }

  // Exposes one injection point; the public raw Provider fields are filled in by the builder's
  // build().
  public static final class MortgageModificationComponentImpl implements MortgageModificationComponent {
    public Provider workflowAnalyticsProvider;

    public Provider applicationsAnalyticProvider;

    public Provider applicationProvider;

    public Provider applicationPropertyRepoProvider;

    public Provider userRepoProvider;

    public IsBankUserUseCase_Factory isBankUserUseCaseProvider;

    public IsSignatoryUseCase_Factory isSignatoryUseCaseProvider;

    public IsNationalUserUseCase_Factory isNationalUserUseCaseProvider;

    public IsCompanySelectedUseCase_Factory isCompanySelectedUseCaseProvider;

    public Provider dariDatabaseProvider;

    public IsUserLoggedInUseCase_Factory isUserLoggedInUseCaseProvider;

    public GetProfilePrimaryContactUseCase_Factory getProfilePrimaryContactUseCaseProvider;

    public RemoveProfilePrimaryContactUseCase_Factory removeProfilePrimaryContactUseCaseProvider;

    public SelectProfilePrimaryContactUseCase_Factory selectProfilePrimaryContactUseCaseProvider;

    public Provider mortgageModificationRepoProvider;

    public Provider lookUpsRepoProvider;

    /**
     * Holds the cached view model provider; it stays null until build() assigns it, so inject only
     * works on an instance returned by build().
     */
    public Provider provideViewModelProvider;

    /**
     * Every call assigns the same cached view model, so fragments injected by one component share
     * it. The cast is needed because the field is a raw Provider, and it fails with
     * ClassCastException if the module returns a different type.
     */
    @Override
    public final void inject(MortgageModificationFragment mortgageModificationFragment) {
      mortgageModificationFragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
    }

    /**
     * None of the adapters cache anything: each get() asks the parent component again, so any
     * reuse depends on what that component returns.
     */
    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WorkflowAnalytics get() {
        // Throws a NullPointerException if the analytic component returns null, which stops a null
        // from being passed into the view model factory.
        return Preconditions.checkNotNullFromComponent(analyticComponent.workflowAnalytics());
      }
    }

    /**
     * Supplies the applications analytic, which reaches the view model factory through a local
     * variable in build() rather than through a field.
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

    /**
     * Supplies the Android Application from the core component; it is the first argument after the
     * module given to the view model factory.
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
     * Supplies the application property repository from the core component; the view model factory
     * receives this provider directly.
     */
    public static final class ApplicationPropertyRepoProvider implements Provider<ApplicationPropertyRepo> {
      public final CoreComponent coreComponent;

      public ApplicationPropertyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationPropertyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationPropertyRepo());
      }
    }

    /**
     * One instance of this adapter is shared by eight of the user use-case factories and also
     * passed to the add-contact factory, so all of them read the user repository through the same
     * path.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        // Throws a NullPointerException if the core component returns null, and this happens
        // inside whichever use case first asks for the repository.
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    /**
     * Supplies the local database; in build() only the logged-in use case receives this adapter.
     */
    public static final class DariDatabaseProvider implements Provider<DariDatabase> {
      public final CoreComponent coreComponent;

      public DariDatabaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DariDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.dariDatabase());
      }
    }

    /**
     * Supplies the mortgage modification repository; build() keeps this adapter in a local
     * variable and passes it to the view model factory.
     */
    public static final class MortgageModificationRepoProvider implements Provider<MortgageModificationRepo> {
      public final CoreComponent coreComponent;

      public MortgageModificationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageModificationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageModificationRepo());
      }
    }

    /**
     * Supplies the lookups repository; like the mortgage repository it goes only to the view model
     * factory.
     */
    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        // Same null check as the other adapters, so a missing lookups repository fails when the
        // view model is first built.
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }
  }
}
