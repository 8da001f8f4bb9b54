/*
 * Builds the graph of analytics objects, one per app area, that all share the same client,
 * language and event-time inputs. Callers go through builder(): coreComponent must be supplied and
 * cleverTapModule is optional, and build() passes both to AnalyticComponentImpl.initialize, which
 * wires one memoizing Provider per binding. Context flows from the supplied CoreComponent through
 * ContextProvider into the two client providers and the language provider. Those three, plus the
 * event-time provider, feed every per-area factory. Because DoubleCheck wraps each provider, each
 * accessor returns the same instance for the lifetime of one component, created on its first call.
 */
package ae.mitevel.dari.commons.analytic.manager.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalyticImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics;
import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProviderImpl_Factory;
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.employee.EmployeeAnalytics;
import ae.mitevel.dari.commons.analytic.manager.employee.EmployeeAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.etisalat.EtisalatAnalytic;
import ae.mitevel.dari.commons.analytic.manager.etisalat.EtisalatAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.geofence.GeofenceAnalytic;
import ae.mitevel.dari.commons.analytic.manager.geofence.GeofenceAnalyticImpl_Factory;
import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic;
import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalyticImpl_Factory;
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProviderImpl_Factory;
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic;
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalyticImpl_Factory;
import ae.mitevel.dari.commons.analytic.manager.navigation.NavigationAnalytic;
import ae.mitevel.dari.commons.analytic.manager.navigation.NavigationAnalyticImpl_Factory;
import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics;
import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.profile.ProfileAnalytics;
import ae.mitevel.dari.commons.analytic.manager.profile.ProfileAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics;
import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics;
import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.servicesprevalidation.ServicePreValidationAnalytic;
import ae.mitevel.dari.commons.analytic.manager.servicesprevalidation.ServicePreValidationAnalyticAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics;
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics;
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalyticImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.workflow.poa.POAAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.poa.POAAnalyticsImp_Factory;
import ae.mitevel.dari.commons.analytic.manager.workflow.waiver.WaiverAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.waiver.WaiverAnalyticsImp_Factory;
import ae.mitevel.dari.core.di.CoreComponent;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAnalyticComponent {
  /**
   * Private, so the class is reached only through its static builder(); it holds no state of its
   * own.
   */
  private DaggerAnalyticComponent() {
  }

  /**
   * Each call returns a fresh Builder, so separate builders never share their module or component
   * fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module and the parent component before build(). Setters return this, so calls can
   * be chained in any order. The fields are public and can also be written directly, which skips
   * the null checks in the setters.
   */
  public static final class Builder {
    /**
     * Optional: if this is still null at build(), a default instance made with the no-argument
     * constructor takes its place.
     */
    public AnalyticModule.CleverTapModule cleverTapModule;

    /**
     * Required: build() rejects the builder while this is null. It is the only source of the
     * Context used throughout the graph.
     */
    public CoreComponent coreComponent;

    /**
     * Passing null throws NullPointerException at once, rather than letting build() fall back to
     * the default module.
     */
    public Builder cleverTapModule(AnalyticModule.CleverTapModule cleverTapModule) {
      this.cleverTapModule = Preconditions.checkNotNull(cleverTapModule);
      return this;
    }

    /**
     * Null fails here with NullPointerException; never calling this fails later, in build(),
     * instead.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Can be called more than once. Each call makes a new AnalyticComponentImpl but reuses the
     * same module object, so the memoized instances belong to each returned component, not to the
     * builder.
     */
    public final AnalyticComponent build() {
      // Filling in the default writes back to the builder field, so a second build() reuses the
      // module created by the first.
      if (cleverTapModule == null) {
        this.cleverTapModule = new AnalyticModule.CleverTapModule();
      }
      // Throws IllegalStateException naming CoreComponent when no core component was set. It runs
      // after the default module is assigned, so a failed build still leaves cleverTapModule
      // filled in.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Construction and wiring are separate steps. initialize must run before any accessor,
      // because every accessor dereferences a provider field that is set only there.
      AnalyticComponentImpl impl = new AnalyticComponentImpl();
      impl.initialize(cleverTapModule, coreComponent);
      return impl;
    }
  }

  /**
   * Holds one Provider field per binding. The fields use the raw Provider type, so each accessor
   * casts the Object returned by get() to its interface. Reassigning a field after initialize
   * changes what the matching accessor returns, but not what the factories wired earlier already
   * hold.
   */
  public static final class AnalyticComponentImpl implements AnalyticComponent {
    /**
     * Not memoized: each get() goes back to CoreComponent.context(), unlike every other provider
     * here.
     */
    public Provider contextProvider;
    /**
     * Passed to every per-area factory; because DoubleCheck wraps it, they all receive one client
     * instance per component.
     */
    public Provider provideCleverTapInstanceProvider;

    /**
     * Built from the same module and context provider as the instance above, and likewise held
     * once per component.
     */
    public Provider provideFirebaseAnalyticProvider;

    public Provider bindAppLanguageProvider;

    /**
     * The only binding here with no inputs, so it is built through the factory's static create()
     * instead of a constructor.
     */
    public Provider bindEventTimeAnalyticProvider;

    public Provider bindLoginAnalyticProvider;

    public Provider bindDirectoryAnalyticsProvider;

    public Provider bindPropertiesAnalyticsProvider;

    public Provider bindServicesAnalyticsProvider;

    public Provider bindServicePreValidationAnalyticProvider;

    public Provider bindApplicationsAnalyticProvider;

    public Provider bindTasksAnalyticProvider;

    public Provider bindCertificateAnalyticsProvider;

    public Provider bindPaymentAnalyticProvider;

    public Provider bindNavigationAnalyticProvider;

    public Provider bindHomeAnalyticProvider;

    public Provider bindSplashAnalyticsProvider;

    public Provider bindProfileAnalyticsProvider;

    public Provider bindContractsAnalyticsProvider;

    public Provider bindEmployeeAnalyticProvider;

    /**
     * Besides backing workflowAnalytics(), this provider is also an input to the lease, PMA, POA
     * and waiver factories.
     */
    public Provider bindWorkflowAnalyticsProvider;

    public Provider bindLeaseAnalyticsProvider;

    public Provider bindPMAAnalyticsProvider;

    public Provider bindPOAAnalyticsProvider;

    public Provider bindWaiverAnalyticsProvider;

    public Provider bindEtisalatAnalyticProvider;

    public Provider bindGeofenceAnalyticProvider;

    /**
     * The order of assignments matters: each factory captures the provider fields as they are when
     * it is constructed. A provider must therefore be assigned before any line that passes it on;
     * moving the workflow assignment below the lease, PMA, POA or waiver ones would hand those
     * factories null. Nothing is instantiated here, because DoubleCheck defers each factory until
     * the first get() and then caches the result under double-checked locking.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticModule.CleverTapModule cleverTapModuleParam,
        final CoreComponent coreComponentParam) {
      // Wraps the core component instead of calling context() now, so a null context is caught
      // only when a provider first asks for it.
      this.contextProvider = new ContextProvider(coreComponentParam);
      // Both client providers take the module instance and the context provider; the module's
      // provide methods decide how each instance is made.
      this.provideCleverTapInstanceProvider = DoubleCheck.provider(new AnalyticModule_CleverTapModule_ProvideCleverTapInstanceFactory(cleverTapModuleParam, contextProvider));
      this.provideFirebaseAnalyticProvider = DoubleCheck.provider(new AnalyticModule_CleverTapModule_ProvideFirebaseAnalyticFactory(cleverTapModuleParam, contextProvider));
      // Must come after contextProvider is assigned, since the factory keeps the reference it is
      // given here.
      this.bindAppLanguageProvider = DoubleCheck.provider(new LanguageProviderImpl_Factory(contextProvider));
      this.bindEventTimeAnalyticProvider = DoubleCheck.provider(EventDateTimeProviderImpl_Factory.create());
      // Each per-area factory takes the same four providers in the same order: the two client
      // providers, then language, then event time.
      this.bindLoginAnalyticProvider = DoubleCheck.provider(new LoginAnalyticImpl_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindDirectoryAnalyticsProvider = DoubleCheck.provider(new DirectoryAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindPropertiesAnalyticsProvider = DoubleCheck.provider(new PropertiesAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindServicesAnalyticsProvider = DoubleCheck.provider(new ServicesAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindServicePreValidationAnalyticProvider = DoubleCheck.provider(new ServicePreValidationAnalyticAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindApplicationsAnalyticProvider = DoubleCheck.provider(new ApplicationsAnalyticImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindTasksAnalyticProvider = DoubleCheck.provider(new TasksAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindCertificateAnalyticsProvider = DoubleCheck.provider(new CertificateAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindPaymentAnalyticProvider = DoubleCheck.provider(new PaymentAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindNavigationAnalyticProvider = DoubleCheck.provider(new NavigationAnalyticImpl_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindHomeAnalyticProvider = DoubleCheck.provider(new HomeAnalyticImpl_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindSplashAnalyticsProvider = DoubleCheck.provider(new SplashAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindProfileAnalyticsProvider = DoubleCheck.provider(new ProfileAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindContractsAnalyticsProvider = DoubleCheck.provider(new ContractsAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindEmployeeAnalyticProvider = DoubleCheck.provider(new EmployeeAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindWorkflowAnalyticsProvider = DoubleCheck.provider(new WorkflowAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      // These four factories take a fifth input, the memoized workflow provider. Any workflow
      // object they obtain from it is therefore the same one workflowAnalytics() returns from this
      // component.
      this.bindLeaseAnalyticsProvider = DoubleCheck.provider(new LeaseAnalyticImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider, bindWorkflowAnalyticsProvider));
      this.bindPMAAnalyticsProvider = DoubleCheck.provider(new PMAAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider, bindWorkflowAnalyticsProvider));
      this.bindPOAAnalyticsProvider = DoubleCheck.provider(new POAAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider, bindWorkflowAnalyticsProvider));
      this.bindWaiverAnalyticsProvider = DoubleCheck.provider(new WaiverAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider, bindWorkflowAnalyticsProvider));
      // Back to the four-input form; neither of these last two bindings depends on the workflow
      // provider.
      this.bindEtisalatAnalyticProvider = DoubleCheck.provider(new EtisalatAnalyticsImp_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
      this.bindGeofenceAnalyticProvider = DoubleCheck.provider(new GeofenceAnalyticImpl_Factory(provideCleverTapInstanceProvider, provideFirebaseAnalyticProvider, bindAppLanguageProvider, bindEventTimeAnalyticProvider));
    }

    /**
     * Every accessor follows this pattern. The first call runs the factory and, through it, any
     * inputs not yet created; later calls return that same object.
     */
    @Override
    public final LoginAnalytic loginAnalytic() {
      // The cast is needed because the field is a raw Provider, whose get() returns Object.
      return (LoginAnalytic) bindLoginAnalyticProvider.get();
    }

    @Override
    public final DirectoryAnalytics directoryAnalytics() {
      return (DirectoryAnalytics) bindDirectoryAnalyticsProvider.get();
    }

    @Override
    public final PropertiesAnalytics propertiesAnalytics() {
      return (PropertiesAnalytics) bindPropertiesAnalyticsProvider.get();
    }

    @Override
    public final ServicesAnalytics servicesAnalytics() {
      return (ServicesAnalytics) bindServicesAnalyticsProvider.get();
    }

    @Override
    public final ServicePreValidationAnalytic preValidationAnalytic() {
      return (ServicePreValidationAnalytic) bindServicePreValidationAnalyticProvider.get();
    }

    @Override
    public final ApplicationsAnalytic applicationsAnalytic() {
      return (ApplicationsAnalytic) bindApplicationsAnalyticProvider.get();
    }

    @Override
    public final TasksAnalytics tasksAnalytic() {
      return (TasksAnalytics) bindTasksAnalyticProvider.get();
    }

    @Override
    public final CertificateAnalytics certificateAnalytics() {
      return (CertificateAnalytics) bindCertificateAnalyticsProvider.get();
    }

    @Override
    public final PaymentAnalytics paymentAnalytic() {
      return (PaymentAnalytics) bindPaymentAnalyticProvider.get();
    }

    @Override
    public final NavigationAnalytic navigationAnalytic() {
      return (NavigationAnalytic) bindNavigationAnalyticProvider.get();
    }

    @Override
    public final HomeAnalytic homeAnalytic() {
      return (HomeAnalytic) bindHomeAnalyticProvider.get();
    }

    @Override
    public final SplashAnalytics splashAnalytic() {
      return (SplashAnalytics) bindSplashAnalyticsProvider.get();
    }

    @Override
    public final ProfileAnalytics profileAnalytic() {
      return (ProfileAnalytics) bindProfileAnalyticsProvider.get();
    }

    @Override
    public final ContractsAnalytics contractsAnalytics() {
      return (ContractsAnalytics) bindContractsAnalyticsProvider.get();
    }

    @Override
    public final EmployeeAnalytics employeeAnalytics() {
      return (EmployeeAnalytics) bindEmployeeAnalyticProvider.get();
    }

    /**
     * Returns the instance held by the provider that the lease, PMA, POA and waiver factories also
     * received.
     */
    @Override
    public final WorkflowAnalytics workflowAnalytics() {
      return (WorkflowAnalytics) bindWorkflowAnalyticsProvider.get();
    }

    @Override
    public final LeaseAnalytics leaseAnalytic() {
      return (LeaseAnalytics) bindLeaseAnalyticsProvider.get();
    }

    @Override
    public final PMAAnalytics pmaAnalytics() {
      return (PMAAnalytics) bindPMAAnalyticsProvider.get();
    }

    @Override
    public final POAAnalytics poaAnalytics() {
      return (POAAnalytics) bindPOAAnalyticsProvider.get();
    }

    @Override
    public final WaiverAnalytics waiverAnalytics() {
      return (WaiverAnalytics) bindWaiverAnalyticsProvider.get();
    }

    @Override
    public final EtisalatAnalytic etisalatAnalytic() {
      return (EtisalatAnalytic) bindEtisalatAnalyticProvider.get();
    }

    @Override
    public final GeofenceAnalytic geofenceAnalytic() {
      // Like the other accessors, this triggers creation of the shared client, language and
      // event-time instances if no earlier accessor has done so.
      return (GeofenceAnalytic) bindGeofenceAnalyticProvider.get();
    }

    /**
     * Adapts the parent component's context() method to the Provider interface, so factories can
     * depend on a Context without knowing about CoreComponent.
     */
    public static final class ContextProvider implements Provider<Context> {
      public final CoreComponent coreComponent;

      public ContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Context get() {
        // Called again on every get(); nothing in this class caches the result.
        Context context = coreComponent.context();
        // A null context from the core component throws NullPointerException here, instead of
        // passing null into the client or language providers.
        Preconditions.checkNotNullFromComponent(context);
        return context;
      }
    }
  }
}
