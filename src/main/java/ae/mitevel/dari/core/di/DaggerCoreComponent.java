/*
 * Assembles the app's shared object graph with Dagger. A Builder takes the caller's ContextModule
 * and fills in default database, network and analytics modules. It then wires each factory into a
 * CoreComponentImpl in dependency order, storing every binding as a Provider field. Nearly all of
 * these are wrapped in DoubleCheck, so one CoreComponentImpl hands out a single, lazily built
 * instance of each repository, data source, service, DAO and database. The wiring loops from
 * Retrofit through the HTTP client and auth repository back to Retrofit, and a DelegateFactory
 * resolves that loop. The accessor methods only read and cast from these providers, and nothing is
 * built until one of them is first called.
 */
package ae.mitevel.dari.core.di;

import ae.mitevel.dari.core.di.modules.ContextModule;
import ae.mitevel.dari.core.di.modules.ContextModule_ProvideApplicationFactory;
import ae.mitevel.dari.core.di.modules.ContextModule_ProvideContextFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideApplicationPropertyDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideApplicationsDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideAuthDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideDariDatabaseFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideDisputeTypeDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideHomeLandingDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideKeyValueDatabaseFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideNotificationDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideOccupantRelationshipDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvidePaymentCardDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvidePendingTasksDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvidePropertyDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideServiceDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideTasksDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideTransactionsPageKeysDaoFactory;
import ae.mitevel.dari.core.di.modules.DatabaseModule_ProvideUserDaoFactory;
import ae.mitevel.dari.core.di.modules.NetworkAnalyticModule;
import ae.mitevel.dari.core.di.modules.NetworkAnalyticModule_ProvideCleverTapInstanceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideApplicationDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideApplicationServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideApplicationsServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideAppointmentDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideAppointmentServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideAuthDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideAuthServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideCertificateDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideCertificateServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideCompanyDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideCompanyServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideConfigsDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideConfigsServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideContractDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideContractReviewDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideContractReviewServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideContractServicesServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideDRCDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideDRCServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideDeveloperPermitsDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideDeveloperPermitsServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideDirectoryDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideDirectoryServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideDocumentsDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideDocumentsServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideEmployeeDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideEmployeeServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideErrorHandlerInterceptorFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideEtisalatDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideEtisalatServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideFeedbackDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideFeedbackServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideHomeLandingDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideHomeLandingServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideLeasingDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideLeasingServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideLoginDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideLoginServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideLongLeaseMusatahaDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideLongLeaseMusatahaServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideLookUpDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideLookUpServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMortgageDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMortgageModificationDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMortgageModificationServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMortgageReleaseDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMortgageReleaseServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMortgageServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMoshiConverterFactoryFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMoshiFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMusatahaRegistrationDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideMusatahaRegistrationServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideNationalHousingDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideNationalHousingServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideNotificationDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideNotificationServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideOKHttpClientFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideOTPServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideOffPlanDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideOffPlanServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideOwnerDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideOwnerServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvidePMADataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvidePMAServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvidePOADataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvidePOAServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvidePaymentDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvidePaymentServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideProfessionDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideProfessionServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideProfessionalDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideProfessionalServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideProjectDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideProjectServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvidePropertyDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvidePropertyListServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideRentPaymentDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideRentPaymentServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideRetrofitFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideSellAndPurchaseDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideSellAndPurchaseServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideServiceListDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideServiceListServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideTaskDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideTaskServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideTasksDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideTokenExpirationFlowFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideTokenExpirationMutableFlowFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideTransactionsDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideTransactionsServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideUserDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideUserServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideWaiverMusatahaDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideWaiverMusatahaServiceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideWalletDataSourceFactory;
import ae.mitevel.dari.core.di.modules.NetworkModule_ProvideWalletServiceFactory;
import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.remote.authenticator.AuthTokenAuthenticator_Factory;
import ae.mitevel.dari.core.remote.interceptors.AuthHeaderInterceptor_Factory;
import ae.mitevel.dari.core.remote.interceptors.NetworkConnectionInterceptor_Factory;
import ae.mitevel.dari.core.repos.AppConfigRepo;
import ae.mitevel.dari.core.repos.AppConfigRepoImpl_Factory;
import ae.mitevel.dari.core.repos.AppLanguageRepoImp_Factory;
import ae.mitevel.dari.core.repos.AuthRepo;
import ae.mitevel.dari.core.repos.AuthRepoImpl_Factory;
import ae.mitevel.dari.core.repos.CertificateRepo;
import ae.mitevel.dari.core.repos.CertificateRepoImp_Factory;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.CompanyRepoImp_Factory;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.DocumentsRepoImpl_Factory;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.LoginRepoImpl_Factory;
import ae.mitevel.dari.core.repos.POARepo;
import ae.mitevel.dari.core.repos.POARepoImpl_Factory;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.UserRepoImpl_Factory;
import ae.mitevel.dari.core.repos.WalletRepo;
import ae.mitevel.dari.core.repos.WalletRepoImpl_Factory;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepoImp_Factory;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepoImpl_Factory;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepoImpl_Factory;
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo;
import ae.mitevel.dari.core.repos.appointment.AppointmentRepoImpl_Factory;
import ae.mitevel.dari.core.repos.contract.list.ContractRepo;
import ae.mitevel.dari.core.repos.contract.list.ContractRepoImpl_Factory;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepoImpl_Factory;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepoImpl_Factory;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepoImpl_Factory;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepoImpl_Factory;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepoImpl_Factory;
import ae.mitevel.dari.core.repos.etisalat.EtisalatRepo;
import ae.mitevel.dari.core.repos.etisalat.EtisalatRepoImpl_Factory;
import ae.mitevel.dari.core.repos.home.HomeLandingRepo;
import ae.mitevel.dari.core.repos.home.HomeLandingRepoImpl_Factory;
import ae.mitevel.dari.core.repos.leasing.LeasingRepo;
import ae.mitevel.dari.core.repos.leasing.LeasingRepoImpl_Factory;
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo;
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepoImpl_Factory;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepoImpl_Factory;
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo;
import ae.mitevel.dari.core.repos.mortgage.MortgageRepoImpl_Factory;
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo;
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepoImpl_Factory;
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo;
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepoImpl_Factory;
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo;
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepoImp_Factory;
import ae.mitevel.dari.core.repos.nationalhousing.NationalHousingRepoImpl_Factory;
import ae.mitevel.dari.core.repos.notifications.NotificationRepo;
import ae.mitevel.dari.core.repos.notifications.NotificationRepoImpl_Factory;
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo;
import ae.mitevel.dari.core.repos.offplan.OffPlanRepoImpl_Factory;
import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.core.repos.payment.PaymentRepoImpl_Factory;
import ae.mitevel.dari.core.repos.pma.PMARepo;
import ae.mitevel.dari.core.repos.pma.PMARepoImpl_Factory;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepoImpl_Factory;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepoImpl_Factory;
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo;
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepoImp_Factory;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepoImp_Factory;
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepoImp_Factory;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepoImpl_Factory;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepoImpl_Factory;
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo;
import ae.mitevel.dari.core.repos.transactions.TransactionsRepoImpl_Factory;
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo;
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepoImpl_Factory;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

/**
 * Entry point for building the core component. It holds no state of its own and only exposes
 * builder(); CoreComponentImpl does the work of serving objects.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerCoreComponent {
  // Private, so the class is never instantiated; callers must go through the static builder()
  // instead.
  private DaggerCoreComponent() {
  }

  // Returns a new Builder on every call, so two callers never share module fields. Each build() on
  // any builder produces its own independent graph.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules the graph is built from. Only ContextModule must be supplied. The other
  // three are created with their no-argument constructors inside build() when left null. Their
  // fields are public, so a caller may also assign a database, network or analytics module
  // directly before build() to replace the default.
  public static final class Builder {
    /**
     * Required input. build() stops with an IllegalStateException while this is null, because the
     * context and application providers and every database factory depend on it.
     */
    public ContextModule contextModule;

    /**
     * No setter exists, so this stays null unless assigned directly, and build() then creates a
     * DatabaseModule. Whichever instance ends up here is passed to every DAO and database factory.
     */
    public DatabaseModule databaseModule;

    /**
     * Read only by the analytics instance factory. A default NetworkAnalyticModule is created in
     * build() when this is null.
     */
    public NetworkAnalyticModule networkAnalyticModule;

    /**
     * Shared by every service, data source, interceptor and converter factory in build(). A
     * default NetworkModule is created there when this is null.
     */
    public NetworkModule networkModule;

    /**
     * Preconditions.checkNotNull throws a NullPointerException on a null argument, so a null never
     * reaches the required-field check in build(). A second call replaces the first. Returning
     * this allows chaining, as in builder().contextModule(m).build().
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Creates a new CoreComponentImpl and assigns every provider field so that each dependency is
     * set before the factory that takes it. Each factory constructor receives a field's value as
     * it is at that moment. Moving a line above one of its inputs would therefore hand that
     * factory a null provider. Calling build() twice on one Builder yields two components with
     * separate memoized instances, for example two distinct DariDatabase objects, although both
     * share the same module objects.
     */
    public final CoreComponent build() {
      // Throws IllegalStateException naming ContextModule when contextModule() was never called.
      // The defaults below are applied only after this check passes.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // The default is applied here rather than at the field declaration, so a module assigned to
      // the public field before build() is kept.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (networkAnalyticModule == null) {
        this.networkAnalyticModule = new NetworkAnalyticModule();
      }
      // Every provider field starts null. Nothing below calls get(), so no database, client or
      // repository is actually created during build(); only the factory objects are.
      CoreComponentImpl impl = new CoreComponentImpl();
      // DoubleCheck memoizes: the first get() runs the ContextModule factory, and every later
      // get() returns that same Context. The main database, key-value store, network connection
      // interceptor and analytics instance all read this one provider.
      impl.provideContextProvider = DoubleCheck.provider(new ContextModule_ProvideContextFactory(contextModule));
      impl.provideApplicationProvider = DoubleCheck.provider(new ContextModule_ProvideApplicationFactory(contextModule));
      // The logging interceptor is read only by the HTTP client provider further down, and it is
      // memoized like most bindings here.
      impl.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new NetworkModule_ProvideHttpLoggingInterceptorFactory(networkModule));
      // The main database is opened from the shared context. Many DAO providers and repositories
      // below take this provider, so it must stay above all of them.
      impl.provideDariDatabaseProvider = DoubleCheck.provider(new DatabaseModule_ProvideDariDatabaseFactory(databaseModule, impl.provideContextProvider));
      // The first DAO taken from the main database. It feeds both the auth repository and the user
      // data source, so it has to exist before either of them.
      impl.provideAuthDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideAuthDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      // Retrofit is bound through a delegate so services can depend on it before the HTTP client chain is built.
      impl.provideRetrofitProvider = new DelegateFactory<>();
      // Receives the still-empty DelegateFactory. Creating the factory does not call get(), so
      // this is allowed. An actual get() on the delegate before setDelegate runs would throw an
      // IllegalStateException.
      impl.provideAuthServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideAuthServiceFactory(networkModule, impl.provideRetrofitProvider));
      // One Moshi instance serves the converter factory and every data source created in this
      // method.
      impl.provideMoshiProvider = DoubleCheck.provider(new NetworkModule_ProvideMoshiFactory(networkModule));
      // A single mutable flow is memoized here and handed to every data source below, so all of
      // them receive the same instance. The Flow returned by tokenExpirationFlow() is later
      // derived from this provider.
      impl.provideTokenExpirationMutableFlowProvider = DoubleCheck.provider(new NetworkModule_ProvideTokenExpirationMutableFlowFactory(networkModule));
      // Combines the auth service with the shared Moshi and the token-expiration flow. It is the
      // only network source the auth repository takes.
      impl.provideAuthDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideAuthDataSourceFactory(networkModule, impl.provideAuthServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The auth repository is where the wiring turns back toward networking. The path runs
      // Retrofit, then the HTTP client, then the auth header interceptor and token authenticator,
      // then this repository. From there it goes to the auth data source, then the auth service,
      // and finally back to Retrofit. That loop is why provideRetrofitProvider starts as a
      // delegate.
      impl.bindAuthRepoProvider = DoubleCheck.provider(new AuthRepoImpl_Factory(impl.provideAuthDaoProvider, impl.provideAuthDataSourceProvider));
      // Not wrapped in DoubleCheck, so each get() on this factory builds a new interceptor. Its
      // only reader is the memoized HTTP client provider, which requests it when that client is
      // first built.
      impl.authHeaderInterceptorProvider = new AuthHeaderInterceptor_Factory(impl.bindAuthRepoProvider);
      // Unscoped like the interceptor above. It also takes the auth repository, forming a second
      // path from the HTTP client back to Retrofit.
      impl.authTokenAuthenticatorProvider = new AuthTokenAuthenticator_Factory(impl.bindAuthRepoProvider);
      // Unscoped and built from the shared context only, with no link to the auth chain.
      impl.networkConnectionInterceptorProvider = new NetworkConnectionInterceptor_Factory(impl.provideContextProvider);
      // The analytics instance comes from NetworkAnalyticModule and the shared context. In this
      // graph it feeds only the error-handler interceptor.
      impl.provideCleverTapInstanceProvider = DoubleCheck.provider(new NetworkAnalyticModule_ProvideCleverTapInstanceFactory(networkAnalyticModule, impl.provideContextProvider));
      // Memoized, so the HTTP client receives one error-handler interceptor bound to the analytics
      // instance above.
      impl.provideErrorHandlerInterceptorProvider = DoubleCheck.provider(new NetworkModule_ProvideErrorHandlerInterceptorFactory(networkModule, impl.provideCleverTapInstanceProvider));
      // Takes five providers in a fixed order: logging interceptor, auth header interceptor, token
      // authenticator, network connection interceptor, then error-handler interceptor. These are
      // mostly raw Provider values, so swapping two would still compile; the order must match the
      // NetworkModule method's parameters. Being memoized, one client serves every service through
      // Retrofit.
      impl.provideOKHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideOKHttpClientFactory(networkModule, impl.provideHttpLoggingInterceptorProvider, impl.authHeaderInterceptorProvider, impl.authTokenAuthenticatorProvider, impl.networkConnectionInterceptorProvider, impl.provideErrorHandlerInterceptorProvider));
      // Wraps the same Moshi instance that each data source receives, so response parsing and data
      // source work share one Moshi object.
      impl.provideMoshiConverterFactoryProvider = DoubleCheck.provider(new NetworkModule_ProvideMoshiConverterFactoryFactory(networkModule, impl.provideMoshiProvider));
      // Kept in a local variable rather than a field. Services reach this memoized Retrofit
      // provider only through the delegate stored on the component.
      Provider retrofitProvider = DoubleCheck.provider(new NetworkModule_ProvideRetrofitFactory(networkModule, impl.provideOKHttpClientProvider, impl.provideMoshiConverterFactoryProvider));
      // Closes the loop: after this call, every get() on the delegate forwards to the memoized
      // Retrofit provider, so all services share one Retrofit. setDelegate must run once and only
      // once. DelegateFactory throws IllegalStateException if a delegate is set twice or if it is
      // read while unset.
      DelegateFactory.setDelegate(impl.provideRetrofitProvider, retrofitProvider);
      // Every service factory from here on receives the same delegate. No get() happens during
      // build(), so services wired before or after setDelegate behave alike.
      impl.provideUserServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideUserServiceFactory(networkModule, impl.provideRetrofitProvider));
      // Besides its service, the user data source reads the auth DAO directly, so it depends on
      // provideAuthDaoProvider being assigned near the top.
      impl.provideUserDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideUserDataSourceFactory(networkModule, impl.provideUserServiceProvider, impl.provideAuthDaoProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The user repository is reused later by the review repository and the employee repository,
      // so it must be assigned before both.
      impl.bindUserRepoProvider = DoubleCheck.provider(new UserRepoImpl_Factory(impl.provideUserDataSourceProvider, impl.provideDariDatabaseProvider));
      impl.provideLoginServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideLoginServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideOTPServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideOTPServiceFactory(networkModule, impl.provideRetrofitProvider));
      // The login data source draws on two services, login and OTP, both built on the shared
      // Retrofit delegate.
      impl.provideLoginDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideLoginDataSourceFactory(networkModule, impl.provideLoginServiceProvider, impl.provideOTPServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The key-value store is opened from the same context. Both the app config repository and
      // the app language repository read it.
      impl.provideKeyValueDatabaseProvider = DoubleCheck.provider(new DatabaseModule_ProvideKeyValueDatabaseFactory(databaseModule, impl.provideContextProvider));
      impl.provideConfigsServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideConfigsServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideConfigsDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideConfigsDataSourceFactory(networkModule, impl.provideConfigsServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideTaskServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideTaskServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideTaskDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideTaskDataSourceFactory(networkModule, impl.provideTaskServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The leasing service and data source are created here, ahead of their repository, because
      // the app config repository a few lines down already takes the leasing data source.
      impl.provideLeasingServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideLeasingServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideLeasingDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideLeasingDataSourceFactory(networkModule, impl.provideLeasingServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideLookUpServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideLookUpServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideLookUpDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideLookUpDataSourceFactory(networkModule, impl.provideLookUpServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The app config repository pulls together seven providers: the key-value store, the
      // configs, user, task, leasing and lookup data sources, and the main database. All seven
      // must be assigned above this line, so the task, leasing and lookup sources are created here
      // even though their own repositories come much later.
      impl.bindAppConfigRepoProvider = DoubleCheck.provider(new AppConfigRepoImpl_Factory(impl.provideKeyValueDatabaseProvider, impl.provideConfigsDataSourceProvider, impl.provideUserDataSourceProvider, impl.provideDariDatabaseProvider, impl.provideTaskDataSourceProvider, impl.provideLeasingDataSourceProvider, impl.provideLookUpDataSourceProvider));
      // The login repository depends on the app config repository, so the line above must stay
      // first.
      impl.bindLoginRepoProvider = DoubleCheck.provider(new LoginRepoImpl_Factory(impl.provideLoginDataSourceProvider, impl.provideDariDatabaseProvider, impl.bindAppConfigRepoProvider));
      impl.provideHomeLandingServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideHomeLandingServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideHomeLandingDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideHomeLandingDataSourceFactory(networkModule, impl.provideHomeLandingServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideServiceListServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideServiceListServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideServiceListDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideServiceListDataSourceFactory(networkModule, impl.provideServiceListServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.providePropertyListServiceProvider = DoubleCheck.provider(new NetworkModule_ProvidePropertyListServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.providePropertyDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvidePropertyDataSourceFactory(networkModule, impl.providePropertyListServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideProfessionServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideProfessionServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideProfessionDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideProfessionDataSourceFactory(networkModule, impl.provideProfessionServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideHomeLandingDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideHomeLandingDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      impl.provideUserDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideUserDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      impl.providePendingTasksDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvidePendingTasksDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      // The project service and data source are needed only by the home landing repository on the
      // following lines.
      impl.provideProjectServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideProjectServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideProjectDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideProjectDataSourceFactory(networkModule, impl.provideProjectServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // Takes eight providers: the home landing, service list, property and profession data
      // sources, then the home landing, user and pending-task DAOs, then the project data source.
      // The property and service list sources built here are later reused by other repositories as
      // the same memoized instances.
      impl.bindHomeLandingRepoProvider = DoubleCheck.provider(new HomeLandingRepoImpl_Factory(impl.provideHomeLandingDataSourceProvider, impl.provideServiceListDataSourceProvider, impl.providePropertyDataSourceProvider, impl.provideProfessionDataSourceProvider, impl.provideHomeLandingDaoProvider, impl.provideUserDaoProvider, impl.providePendingTasksDaoProvider, impl.provideProjectDataSourceProvider));
      impl.provideWalletServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideWalletServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideWalletDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideWalletDataSourceFactory(networkModule, impl.provideWalletServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The wallet repository takes the main database first and its data source second. Both are
      // raw Provider values, so a swapped order would not be caught at compile time.
      impl.bindWalletRepoProvider = DoubleCheck.provider(new WalletRepoImpl_Factory(impl.provideDariDatabaseProvider, impl.provideWalletDataSourceProvider));
      impl.providePaymentCardDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvidePaymentCardDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      impl.providePaymentServiceProvider = DoubleCheck.provider(new NetworkModule_ProvidePaymentServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.providePaymentDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvidePaymentDataSourceFactory(networkModule, impl.providePaymentServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The payment repository pairs the payment card DAO with the payment data source and does
      // not take the main database itself.
      impl.bindPaymentRepoProvider = DoubleCheck.provider(new PaymentRepoImpl_Factory(impl.providePaymentCardDaoProvider, impl.providePaymentDataSourceProvider));
      impl.provideTransactionsServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideTransactionsServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideTransactionsDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideTransactionsDataSourceFactory(networkModule, impl.provideTransactionsServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The transactions repository combines its data source with the main database. The
      // transactions page-keys DAO further down is wired to other repositories, not to this one.
      impl.bindTransactionsRepoProvider = DoubleCheck.provider(new TransactionsRepoImpl_Factory(impl.provideTransactionsDataSourceProvider, impl.provideDariDatabaseProvider));
      // The property list repository reuses the property data source already built for home
      // landing; both hold the same memoized instance.
      impl.bindPropertyListRepoProvider = DoubleCheck.provider(new PropertyRepoImpl_Factory(impl.providePropertyDataSourceProvider, impl.provideDariDatabaseProvider));
      impl.provideNotificationServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideNotificationServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideNotificationDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideNotificationDataSourceFactory(networkModule, impl.provideNotificationServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideNotificationDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideNotificationDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      // The notification repository reads its own DAO instead of the whole database.
      impl.bindNotificationRepoProvider = DoubleCheck.provider(new NotificationRepoImpl_Factory(impl.provideNotificationDataSourceProvider, impl.provideNotificationDaoProvider));
      // The service DAO is also exposed through serviceDao(), so that accessor and the service
      // repository share one DAO instance.
      impl.provideServiceDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideServiceDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      impl.provideContractServicesServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideContractServicesServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideContractDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideContractDataSourceFactory(networkModule, impl.provideContractServicesServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The service repository combines the service DAO, the service list data source also used by
      // home landing, and the contract data source that the PMA and contract repositories take as
      // well.
      impl.bindServiceListRepoProvider = DoubleCheck.provider(new ServiceRepoImpl_Factory(impl.provideServiceDaoProvider, impl.provideServiceListDataSourceProvider, impl.provideContractDataSourceProvider));
      impl.provideApplicationServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideApplicationServiceFactory(networkModule, impl.provideRetrofitProvider));
      // The application data source is shared by the application repository, the review repository
      // and the employee repository.
      impl.provideApplicationDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideApplicationDataSourceFactory(networkModule, impl.provideApplicationServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideDocumentsServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideDocumentsServiceFactory(networkModule, impl.provideRetrofitProvider));
      // The language repository must precede the documents data source on the next line, which is
      // the only data source that takes it.
      impl.bindAppLanguageAppProvider = DoubleCheck.provider(new AppLanguageRepoImp_Factory(impl.provideKeyValueDatabaseProvider));
      // The documents data source takes the language repository as an extra argument after the
      // shared flow. It is then reused by the application, applications, review, contract,
      // documents and professional repositories.
      impl.provideDocumentsDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideDocumentsDataSourceFactory(networkModule, impl.provideDocumentsServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider, impl.bindAppLanguageAppProvider));
      // This DAO and the page-keys DAO below are read by both the application repository and the
      // review repository.
      impl.provideApplicationsDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideApplicationsDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      impl.provideTransactionsPageKeysDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideTransactionsPageKeysDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      // The application repository is a dependency of many later repositories, such as company,
      // certificate, leasing, DRC, PMA and each mortgage variant. It must therefore be assigned
      // above all of them.
      impl.bindApplicationRepoProvider = DoubleCheck.provider(new ApplicationRepoImp_Factory(impl.provideApplicationDataSourceProvider, impl.provideDocumentsDataSourceProvider, impl.provideApplicationsDaoProvider, impl.provideTransactionsPageKeysDaoProvider));
      impl.provideApplicationsServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideApplicationsServiceFactory(networkModule, impl.provideRetrofitProvider));
      // This is distinct from provideTaskDataSourceProvider, created earlier. This one is built on
      // the applications service and feeds only the applications repository.
      impl.provideTasksDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideTasksDataSourceFactory(networkModule, impl.provideApplicationsServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.bindApplicationsRepoProvider = DoubleCheck.provider(new ApplicationsRepoImpl_Factory(impl.provideTasksDataSourceProvider, impl.provideDariDatabaseProvider, impl.provideDocumentsDataSourceProvider));
      // The task repository uses the earlier task data source, the same instance the app config
      // repository holds.
      impl.bindTasksRepoProvider = DoubleCheck.provider(new TaskRepoImpl_Factory(impl.provideTaskDataSourceProvider, impl.provideDariDatabaseProvider));
      impl.provideCompanyServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideCompanyServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideCompanyDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideCompanyDataSourceFactory(networkModule, impl.provideCompanyServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The company repository takes its own data source, the application repository and the main
      // database. The company data source is also passed to the review repository.
      impl.bindCompanyRepoProvider = DoubleCheck.provider(new CompanyRepoImp_Factory(impl.provideCompanyDataSourceProvider, impl.bindApplicationRepoProvider, impl.provideDariDatabaseProvider));
      impl.provideCertificateServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideCertificateServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideCertificateDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideCertificateDataSourceFactory(networkModule, impl.provideCertificateServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // Same shape as the company repository: its own data source, the application repository and
      // the main database.
      impl.bindCertificateRepoProvider = DoubleCheck.provider(new CertificateRepoImp_Factory(impl.provideCertificateDataSourceProvider, impl.bindApplicationRepoProvider, impl.provideDariDatabaseProvider));
      // The lookup repository reuses the lookup data source that the app config repository already
      // holds, with the main database passed first.
      impl.bindLookUpRepoProvider = DoubleCheck.provider(new LookUpsRepoImpl_Factory(impl.provideDariDatabaseProvider, impl.provideLookUpDataSourceProvider));
      impl.provideOccupantRelationshipDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideOccupantRelationshipDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      // The leasing repository takes the occupant relationship DAO rather than the whole database,
      // along with the application repository.
      impl.bindLeasingRepoProvider = DoubleCheck.provider(new LeasingRepoImpl_Factory(impl.provideLeasingDataSourceProvider, impl.bindApplicationRepoProvider, impl.provideOccupantRelationshipDaoProvider));
      impl.provideDRCServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideDRCServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideDRCDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideDRCDataSourceFactory(networkModule, impl.provideDRCServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideDisputeTypeDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideDisputeTypeDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      // The DRC repository takes both the dispute type DAO and the whole database. Its data source
      // is also passed to the review repository.
      impl.bindDRCRepoProvider = DoubleCheck.provider(new DRCRepoImpl_Factory(impl.provideDRCDataSourceProvider, impl.bindApplicationRepoProvider, impl.provideDisputeTypeDaoProvider, impl.provideDariDatabaseProvider));
      impl.providePMAServiceProvider = DoubleCheck.provider(new NetworkModule_ProvidePMAServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.providePMADataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvidePMADataSourceFactory(networkModule, impl.providePMAServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.providePropertyDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvidePropertyDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      // The PMA repository takes five providers, including the property DAO and the contract data
      // source shared with the service and contract repositories.
      impl.bindPMARepoProvider = DoubleCheck.provider(new PMARepoImpl_Factory(impl.providePMADataSourceProvider, impl.providePropertyDaoProvider, impl.bindApplicationRepoProvider, impl.provideDariDatabaseProvider, impl.provideContractDataSourceProvider));
      impl.provideContractReviewServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideContractReviewServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideContractReviewDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideContractReviewDataSourceFactory(networkModule, impl.provideContractReviewServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.providePOAServiceProvider = DoubleCheck.provider(new NetworkModule_ProvidePOAServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.providePOADataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvidePOADataSourceFactory(networkModule, impl.providePOAServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The tasks DAO is read only by the review repository a few lines below.
      impl.provideTasksDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideTasksDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      impl.provideFeedbackServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideFeedbackServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideFeedbackDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideFeedbackDataSourceFactory(networkModule, impl.provideFeedbackServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The largest consumer in the graph. It takes twelve providers: eight data sources, three
      // DAOs and the user repository, all assigned above this line. It is exposed through
      // applicationReviewRepo(), not under a contract-review name.
      impl.bindContractReviewRepoProvider = DoubleCheck.provider(new ApplicationReviewRepoImpl_Factory(impl.provideContractReviewDataSourceProvider, impl.provideApplicationDataSourceProvider, impl.provideDocumentsDataSourceProvider, impl.providePropertyDataSourceProvider, impl.providePOADataSourceProvider, impl.provideCompanyDataSourceProvider, impl.provideDRCDataSourceProvider, impl.provideApplicationsDaoProvider, impl.provideTransactionsPageKeysDaoProvider, impl.provideTasksDaoProvider, impl.provideFeedbackDataSourceProvider, impl.bindUserRepoProvider));
      impl.provideOwnerServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideOwnerServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideOwnerDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideOwnerDataSourceFactory(networkModule, impl.provideOwnerServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The parties repository and the POA repository further down share one owner data source
      // instance.
      impl.bindPartiesRepoProvider = DoubleCheck.provider(new PartiesRepoImp_Factory(impl.provideOwnerDataSourceProvider));
      impl.provideSellAndPurchaseServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideSellAndPurchaseServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideSellAndPurchaseDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideSellAndPurchaseDataSourceFactory(networkModule, impl.provideSellAndPurchaseServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The sell and purchase repository pairs its data source with the application repository.
      impl.bindSellAndPurchaseRepoProvider = DoubleCheck.provider(new SellAndPurchaseRepoImp_Factory(impl.provideSellAndPurchaseDataSourceProvider, impl.bindApplicationRepoProvider));
      impl.provideAppointmentServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideAppointmentServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideAppointmentDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideAppointmentDataSourceFactory(networkModule, impl.provideAppointmentServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The appointment repository has a single dependency, its data source, with no database or
      // application repository.
      impl.bindAppointmentRepoProvider = DoubleCheck.provider(new AppointmentRepoImpl_Factory(impl.provideAppointmentDataSourceProvider));
      // The contract repository combines the contract, property and documents data sources with
      // the main database.
      impl.bindContractRepoProvider = DoubleCheck.provider(new ContractRepoImpl_Factory(impl.provideContractDataSourceProvider, impl.providePropertyDataSourceProvider, impl.provideDocumentsDataSourceProvider, impl.provideDariDatabaseProvider));
      impl.bindPOARepoProvider = DoubleCheck.provider(new POARepoImpl_Factory(impl.provideOwnerDataSourceProvider, impl.providePOADataSourceProvider, impl.bindApplicationRepoProvider));
      impl.provideEmployeeServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideEmployeeServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideEmployeeDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideEmployeeDataSourceFactory(networkModule, impl.provideEmployeeServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The employee repository takes five providers. It holds the application data source
      // directly, in addition to the application repository built on it, plus the user repository.
      impl.bindEmployeeRepoProvider = DoubleCheck.provider(new EmployeeRepoImpl_Factory(impl.provideDariDatabaseProvider, impl.bindApplicationRepoProvider, impl.provideApplicationDataSourceProvider, impl.provideEmployeeDataSourceProvider, impl.bindUserRepoProvider));
      impl.provideDirectoryServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideDirectoryServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideDirectoryDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideDirectoryDataSourceFactory(networkModule, impl.provideDirectoryServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The directory repository takes the main database first and its data source second.
      impl.bindDirectoryRepoProvider = DoubleCheck.provider(new DirectoryRepoImpl_Factory(impl.provideDariDatabaseProvider, impl.provideDirectoryDataSourceProvider));
      impl.provideWaiverMusatahaServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideWaiverMusatahaServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideWaiverMusatahaDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideWaiverMusatahaDataSourceFactory(networkModule, impl.provideWaiverMusatahaServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The field lacks the bind prefix used by its neighbours. The waiverMusatahaRepo() accessor
      // reads this exact field name.
      impl.waiverMusatahaRepoProvider = DoubleCheck.provider(new WaiverMusatahaRepoImpl_Factory(impl.provideWaiverMusatahaDataSourceProvider, impl.bindApplicationRepoProvider));
      // The documents repository wraps the same documents data source used by several other
      // repositories, so they all see one instance.
      impl.bindDocumentsRepoProvider = DoubleCheck.provider(new DocumentsRepoImpl_Factory(impl.provideDocumentsDataSourceProvider));
      impl.provideApplicationPropertyDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideApplicationPropertyDaoFactory(databaseModule, impl.provideDariDatabaseProvider));
      // The application property repository takes its own DAO plus the property data source and
      // the main database.
      impl.bindApplicationPropertyRepoProvider = DoubleCheck.provider(new ApplicationPropertyRepoImpl_Factory(impl.provideApplicationPropertyDaoProvider, impl.providePropertyDataSourceProvider, impl.provideDariDatabaseProvider));
      // Built on the same memoized mutable flow that every data source received. It backs
      // tokenExpirationFlow() and is not passed to any other factory here.
      impl.provideTokenExpirationFlowProvider = DoubleCheck.provider(new NetworkModule_ProvideTokenExpirationFlowFactory(networkModule, impl.provideTokenExpirationMutableFlowProvider));
      impl.provideLongLeaseMusatahaServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideLongLeaseMusatahaServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideLongLeaseMusatahaDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideLongLeaseMusatahaDataSourceFactory(networkModule, impl.provideLongLeaseMusatahaServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The long lease repository pairs its data source with the application repository; the
      // accessor for it is longLeaseMusatahaRepo().
      impl.bindLongLeaseMusatahaRepoProvider = DoubleCheck.provider(new LongLeaseToMusatahaRepoImpl_Factory(impl.provideLongLeaseMusatahaDataSourceProvider, impl.bindApplicationRepoProvider));
      impl.provideRentPaymentServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideRentPaymentServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideRentPaymentDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideRentPaymentDataSourceFactory(networkModule, impl.provideRentPaymentServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // Stored in rentPaymentRepoProvider without the bind prefix; rentPaymentRepo() reads that
      // field.
      impl.rentPaymentRepoProvider = DoubleCheck.provider(new RentPaymentRepoImp_Factory(impl.provideRentPaymentDataSourceProvider, impl.bindApplicationRepoProvider));
      impl.provideProfessionalServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideProfessionalServiceFactory(networkModule, impl.provideRetrofitProvider));
      // The professional data source is created before the developer permits block because that
      // repository also takes it.
      impl.provideProfessionalDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideProfessionalDataSourceFactory(networkModule, impl.provideProfessionalServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.bindProfessionalRepoProvider = DoubleCheck.provider(new ProfessionalRepoImpl_Factory(impl.provideProfessionalDataSourceProvider, impl.bindApplicationRepoProvider, impl.provideDocumentsDataSourceProvider));
      impl.provideDeveloperPermitsServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideDeveloperPermitsServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideDeveloperPermitsDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideDeveloperPermitsDataSourceFactory(networkModule, impl.provideDeveloperPermitsServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // Argument order differs from most repositories: application repository first, then the main
      // database, its own data source and the professional data source built just above.
      impl.bindDeveloperPermitsRepoProvider = DoubleCheck.provider(new DeveloperPermitsRepoImpl_Factory(impl.bindApplicationRepoProvider, impl.provideDariDatabaseProvider, impl.provideDeveloperPermitsDataSourceProvider, impl.provideProfessionalDataSourceProvider));
      impl.provideMusatahaRegistrationServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideMusatahaRegistrationServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideMusatahaRegistrationDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideMusatahaRegistrationDataSourceFactory(networkModule, impl.provideMusatahaRegistrationServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The musataha registration repository takes its data source, the application repository and
      // the main database.
      impl.bindMusatahaRegistrationRepoProvider = DoubleCheck.provider(new MusatahaRegistrationRepoImp_Factory(impl.provideMusatahaRegistrationDataSourceProvider, impl.bindApplicationRepoProvider, impl.provideDariDatabaseProvider));
      impl.provideEtisalatServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideEtisalatServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideEtisalatDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideEtisalatDataSourceFactory(networkModule, impl.provideEtisalatServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // A repository with a single dependency, its data source, and no database or application
      // repository.
      impl.bindEtisalatRepoProvider = DoubleCheck.provider(new EtisalatRepoImpl_Factory(impl.provideEtisalatDataSourceProvider));
      impl.provideMortgageServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideMortgageServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideMortgageDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideMortgageDataSourceFactory(networkModule, impl.provideMortgageServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // From here to the end, each block follows one pattern. A service is built on the shared
      // Retrofit delegate. A data source is built on that service plus Moshi and the shared flow.
      // A repository is built on that data source plus the application repository.
      impl.bindMortgageRepoProvider = DoubleCheck.provider(new MortgageRepoImpl_Factory(impl.provideMortgageDataSourceProvider, impl.bindApplicationRepoProvider));
      impl.provideNationalHousingServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideNationalHousingServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideNationalHousingDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideNationalHousingDataSourceFactory(networkModule, impl.provideNationalHousingServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The national housing repository is built like its neighbours, from its own data source and
      // the application repository.
      impl.bindNationalHousingRepoProvider = DoubleCheck.provider(new NationalHousingRepoImpl_Factory(impl.provideNationalHousingDataSourceProvider, impl.bindApplicationRepoProvider));
      impl.provideMortgageReleaseServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideMortgageReleaseServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideMortgageReleaseDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideMortgageReleaseDataSourceFactory(networkModule, impl.provideMortgageReleaseServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      impl.bindMortgageReleaseRepoProvider = DoubleCheck.provider(new MortgageReleaseRepoImpl_Factory(impl.provideMortgageReleaseDataSourceProvider, impl.bindApplicationRepoProvider));
      impl.provideMortgageModificationServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideMortgageModificationServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideMortgageModificationDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideMortgageModificationDataSourceFactory(networkModule, impl.provideMortgageModificationServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The mortgage modification repository follows the same two-argument shape as the release
      // and mortgage repositories above.
      impl.bindMortgageModificationRepoProvider = DoubleCheck.provider(new MortgageModificationRepoImpl_Factory(impl.provideMortgageModificationDataSourceProvider, impl.bindApplicationRepoProvider));
      impl.provideOffPlanServiceProvider = DoubleCheck.provider(new NetworkModule_ProvideOffPlanServiceFactory(networkModule, impl.provideRetrofitProvider));
      impl.provideOffPlanDataSourceProvider = DoubleCheck.provider(new NetworkModule_ProvideOffPlanDataSourceFactory(networkModule, impl.provideOffPlanServiceProvider, impl.provideMoshiProvider, impl.provideTokenExpirationMutableFlowProvider));
      // The last binding assigned; no later line reads bindOffPlanRepoProvider, so it only reaches
      // callers through offPlanRepo().
      impl.bindOffPlanRepoProvider = DoubleCheck.provider(new OffPlanRepoImpl_Factory(impl.provideOffPlanDataSourceProvider, impl.bindApplicationRepoProvider));
      // Returned without any get() having been called, so the first accessor call pays the
      // construction cost of its whole dependency chain.
      return impl;
    }
  }

  // Holds every binding as a public Provider field filled by Builder.build(), and implements
  // CoreComponent by reading and casting from those fields. The fields are raw Provider, so each
  // accessor casts the Object returned by get(), and a binding of the wrong type would surface as
  // a ClassCastException at that call. Reassigning a field after build() changes only the
  // accessors that read it, not the factories that captured the earlier provider.
  public static final class CoreComponentImpl implements CoreComponent {
    /**
     * Typed as the concrete factory rather than Provider, and not memoized. The HTTP client
     * provider is its only reader.
     */
    public AuthHeaderInterceptor_Factory authHeaderInterceptorProvider;

    public AuthTokenAuthenticator_Factory authTokenAuthenticatorProvider;

    /**
     * Read by appConfigRepo() and captured by the login repository factory. Memoization means both
     * see one instance.
     */
    public Provider bindAppConfigRepoProvider;

    /**
     * The app language repository has no accessor of its own in this class; it reaches callers
     * only through the documents data source.
     */
    public Provider bindAppLanguageAppProvider;

    public Provider bindApplicationPropertyRepoProvider;

    /**
     * The most widely shared repository provider. Many repository factories captured this exact
     * reference during build().
     */
    public Provider bindApplicationRepoProvider;

    public Provider bindApplicationsRepoProvider;

    public Provider bindAppointmentRepoProvider;

    /**
     * Shared by authRepo(), the auth header interceptor factory and the token authenticator
     * factory.
     */
    public Provider bindAuthRepoProvider;

    public Provider bindCertificateRepoProvider;

    public Provider bindCompanyRepoProvider;

    public Provider bindContractRepoProvider;

    public Provider bindContractReviewRepoProvider;

    public Provider bindDRCRepoProvider;

    public Provider bindDeveloperPermitsRepoProvider;

    public Provider bindDirectoryRepoProvider;

    public Provider bindDocumentsRepoProvider;

    public Provider bindEmployeeRepoProvider;

    public Provider bindEtisalatRepoProvider;

    public Provider bindHomeLandingRepoProvider;

    public Provider bindLeasingRepoProvider;

    public Provider bindLoginRepoProvider;

    public Provider bindLongLeaseMusatahaRepoProvider;

    public Provider bindLookUpRepoProvider;

    public Provider bindMortgageModificationRepoProvider;

    public Provider bindMortgageReleaseRepoProvider;

    public Provider bindMortgageRepoProvider;

    public Provider bindMusatahaRegistrationRepoProvider;

    public Provider bindNationalHousingRepoProvider;

    public Provider bindNotificationRepoProvider;

    public Provider bindOffPlanRepoProvider;

    public Provider bindPMARepoProvider;

    public Provider bindPOARepoProvider;

    public Provider bindPartiesRepoProvider;

    public Provider bindPaymentRepoProvider;

    public Provider bindProfessionalRepoProvider;

    public Provider bindPropertyListRepoProvider;

    public Provider bindSellAndPurchaseRepoProvider;

    public Provider bindServiceListRepoProvider;

    public Provider bindTasksRepoProvider;

    public Provider bindTransactionsRepoProvider;

    public Provider bindUserRepoProvider;

    public Provider bindWalletRepoProvider;

    /**
     * Unscoped factory for the network connection interceptor, read only by the HTTP client
     * provider.
     */
    public NetworkConnectionInterceptor_Factory networkConnectionInterceptorProvider;

    public Provider provideApplicationDataSourceProvider;

    public Provider provideApplicationPropertyDaoProvider;

    public Provider provideApplicationProvider;

    public Provider provideApplicationServiceProvider;

    public Provider provideApplicationsDaoProvider;

    public Provider provideApplicationsServiceProvider;

    public Provider provideAppointmentDataSourceProvider;

    public Provider provideAppointmentServiceProvider;

    public Provider provideAuthDaoProvider;

    public Provider provideAuthDataSourceProvider;

    public Provider provideAuthServiceProvider;

    public Provider provideCertificateDataSourceProvider;

    public Provider provideCertificateServiceProvider;

    /**
     * The analytics instance provider, read only by the error-handler interceptor factory.
     */
    public Provider provideCleverTapInstanceProvider;

    public Provider provideCompanyDataSourceProvider;

    public Provider provideCompanyServiceProvider;

    public Provider provideConfigsDataSourceProvider;

    public Provider provideConfigsServiceProvider;

    /**
     * Read by context() and by the main database, key-value store, analytics and network
     * connection factories.
     */
    public Provider provideContextProvider;

    public Provider provideContractDataSourceProvider;

    public Provider provideContractReviewDataSourceProvider;

    public Provider provideContractReviewServiceProvider;

    public Provider provideContractServicesServiceProvider;

    public Provider provideDRCDataSourceProvider;

    public Provider provideDRCServiceProvider;

    /**
     * The main database provider. dariDatabase() and many DAO providers and repositories read it,
     * and DoubleCheck keeps one database per component.
     */
    public Provider provideDariDatabaseProvider;

    public Provider provideDeveloperPermitsDataSourceProvider;

    public Provider provideDeveloperPermitsServiceProvider;

    public Provider provideDirectoryDataSourceProvider;

    public Provider provideDirectoryServiceProvider;

    public Provider provideDisputeTypeDaoProvider;

    public Provider provideDocumentsDataSourceProvider;

    public Provider provideDocumentsServiceProvider;

    public Provider provideEmployeeDataSourceProvider;

    public Provider provideEmployeeServiceProvider;

    public Provider provideErrorHandlerInterceptorProvider;

    public Provider provideEtisalatDataSourceProvider;

    public Provider provideEtisalatServiceProvider;

    public Provider provideFeedbackDataSourceProvider;

    public Provider provideFeedbackServiceProvider;

    public Provider provideHomeLandingDaoProvider;

    public Provider provideHomeLandingDataSourceProvider;

    public Provider provideHomeLandingServiceProvider;

    public Provider provideHttpLoggingInterceptorProvider;

    /**
     * The key-value store shared by the app config repository, the app language repository and
     * keyValueDataBase().
     */
    public Provider provideKeyValueDatabaseProvider;

    public Provider provideLeasingDataSourceProvider;

    public Provider provideLeasingServiceProvider;

    public Provider provideLoginDataSourceProvider;

    public Provider provideLoginServiceProvider;

    public Provider provideLongLeaseMusatahaDataSourceProvider;

    public Provider provideLongLeaseMusatahaServiceProvider;

    public Provider provideLookUpDataSourceProvider;

    public Provider provideLookUpServiceProvider;

    public Provider provideMortgageDataSourceProvider;

    public Provider provideMortgageModificationDataSourceProvider;

    public Provider provideMortgageModificationServiceProvider;

    public Provider provideMortgageReleaseDataSourceProvider;

    public Provider provideMortgageReleaseServiceProvider;

    public Provider provideMortgageServiceProvider;

    public Provider provideMoshiConverterFactoryProvider;

    /**
     * The Moshi instance shared by the converter factory and every data source.
     */
    public Provider provideMoshiProvider;

    public Provider provideMusatahaRegistrationDataSourceProvider;

    public Provider provideMusatahaRegistrationServiceProvider;

    public Provider provideNationalHousingDataSourceProvider;

    public Provider provideNationalHousingServiceProvider;

    public Provider provideNotificationDaoProvider;

    public Provider provideNotificationDataSourceProvider;

    public Provider provideNotificationServiceProvider;

    /**
     * One HTTP client per component, read only by the Retrofit provider kept in build()'s local
     * variable.
     */
    public Provider provideOKHttpClientProvider;

    public Provider provideOTPServiceProvider;

    public Provider provideOccupantRelationshipDaoProvider;

    public Provider provideOffPlanDataSourceProvider;

    public Provider provideOffPlanServiceProvider;

    public Provider provideOwnerDataSourceProvider;

    public Provider provideOwnerServiceProvider;

    public Provider providePMADataSourceProvider;

    public Provider providePMAServiceProvider;

    public Provider providePOADataSourceProvider;

    public Provider providePOAServiceProvider;

    public Provider providePaymentCardDaoProvider;

    public Provider providePaymentDataSourceProvider;

    public Provider providePaymentServiceProvider;

    public Provider providePendingTasksDaoProvider;

    public Provider provideProfessionDataSourceProvider;

    public Provider provideProfessionServiceProvider;

    public Provider provideProfessionalDataSourceProvider;

    public Provider provideProfessionalServiceProvider;

    public Provider provideProjectDataSourceProvider;

    public Provider provideProjectServiceProvider;

    public Provider providePropertyDaoProvider;

    public Provider providePropertyDataSourceProvider;

    public Provider providePropertyListServiceProvider;

    public Provider provideRentPaymentDataSourceProvider;

    public Provider provideRentPaymentServiceProvider;

    /**
     * Typed as DelegateFactory so build() can call setDelegate on it. Every service factory holds
     * this reference rather than the inner Retrofit provider.
     */
    public DelegateFactory provideRetrofitProvider;

    public Provider provideSellAndPurchaseDataSourceProvider;

    public Provider provideSellAndPurchaseServiceProvider;

    public Provider provideServiceDaoProvider;

    public Provider provideServiceListDataSourceProvider;

    public Provider provideServiceListServiceProvider;

    public Provider provideTaskDataSourceProvider;

    public Provider provideTaskServiceProvider;

    public Provider provideTasksDaoProvider;

    public Provider provideTasksDataSourceProvider;

    /**
     * Backs tokenExpirationFlow() and is derived from the mutable flow provider below.
     */
    public Provider provideTokenExpirationFlowProvider;

    /**
     * The mutable flow every data source received. No accessor in this class returns it; callers
     * see only the Flow built from it.
     */
    public Provider provideTokenExpirationMutableFlowProvider;

    public Provider provideTransactionsDataSourceProvider;

    public Provider provideTransactionsPageKeysDaoProvider;

    public Provider provideTransactionsServiceProvider;

    public Provider provideUserDaoProvider;

    public Provider provideUserDataSourceProvider;

    public Provider provideUserServiceProvider;

    public Provider provideWaiverMusatahaDataSourceProvider;

    public Provider provideWaiverMusatahaServiceProvider;

    public Provider provideWalletDataSourceProvider;

    public Provider provideWalletServiceProvider;

    /**
     * Named without the bind prefix and read by rentPaymentRepo().
     */
    public Provider rentPaymentRepoProvider;

    public Provider waiverMusatahaRepoProvider;

    /**
     * Every accessor in this class follows this shape: a get() on a memoized provider. The first
     * call builds the DRC repository and its whole chain, including data source, service,
     * Retrofit, HTTP client and application repository. Later calls return the same object.
     */
    @Override
    public final DRCRepo DRCRepo() {
      return (DRCRepo) bindDRCRepoProvider.get();
    }

    /**
     * The first call builds this repository from its single data source, its service and the
     * shared Retrofit chain; later calls return the cached instance.
     */
    @Override
    public final EtisalatRepo EtisalatRepo() {
      return (EtisalatRepo) bindEtisalatRepoProvider.get();
    }

    /**
     * Returns the leasing repository, whose first construction also opens the main database to
     * reach the occupant relationship DAO.
     */
    @Override
    public final LeasingRepo LeasingRepo() {
      return (LeasingRepo) bindLeasingRepoProvider.get();
    }

    @Override
    public final PMARepo PMARepo() {
      return (PMARepo) bindPMARepoProvider.get();
    }

    /**
     * The first call builds the app config repository with its seven inputs. If the login
     * repository was requested earlier, this returns the instance the login repository already
     * holds.
     */
    @Override
    public final AppConfigRepo appConfigRepo() {
      return (AppConfigRepo) bindAppConfigRepoProvider.get();
    }

    /**
     * Comes from ContextModule through a provider separate from the context one. It is memoized,
     * so repeated calls return one object.
     */
    @Override
    public final Application application() {
      return (Application) provideApplicationProvider.get();
    }

    @Override
    public final ApplicationPropertyRepo applicationPropertyRepo() {
      return (ApplicationPropertyRepo) bindApplicationPropertyRepoProvider.get();
    }

    /**
     * Returns the same instance that the many dependent repositories were given when they were
     * first built.
     */
    @Override
    public final ApplicationRepo applicationRepo() {
      return (ApplicationRepo) bindApplicationRepoProvider.get();
    }

    /**
     * Reads bindContractReviewRepoProvider: the accessor name and the field name differ, so
     * renaming either must keep this mapping.
     */
    @Override
    public final ApplicationReviewRepo applicationReviewRepo() {
      return (ApplicationReviewRepo) bindContractReviewRepoProvider.get();
    }

    /**
     * Returns the repository built on the applications-service task source, the main database and
     * the documents data source.
     */
    @Override
    public final ApplicationsRepo applicationsRepo() {
      return (ApplicationsRepo) bindApplicationsRepoProvider.get();
    }

    @Override
    public final AppointmentRepo appointmentRepo() {
      return (AppointmentRepo) bindAppointmentRepoProvider.get();
    }

    /**
     * The same memoized auth repository that the auth header interceptor and token authenticator
     * factories were given.
     */
    @Override
    public final AuthRepo authRepo() {
      return (AuthRepo) bindAuthRepoProvider.get();
    }

    @Override
    public final CertificateRepo certificateRepo() {
      return (CertificateRepo) bindCertificateRepoProvider.get();
    }

    @Override
    public final CompanyRepo companyRepo() {
      return (CompanyRepo) bindCompanyRepoProvider.get();
    }

    /**
     * The memoized context from ContextModule, the same object the main database and key-value
     * store were opened with.
     */
    @Override
    public final Context context() {
      return (Context) provideContextProvider.get();
    }

    @Override
    public final ContractRepo contractRepo() {
      return (ContractRepo) bindContractRepoProvider.get();
    }

    /**
     * If no repository or DAO has opened the main database yet, the first call does so through
     * DatabaseModule; afterwards the cached instance is returned.
     */
    @Override
    public final DariDatabase dariDatabase() {
      return (DariDatabase) provideDariDatabaseProvider.get();
    }

    @Override
    public final DeveloperPermitsRepo developerPermitsRepo() {
      return (DeveloperPermitsRepo) bindDeveloperPermitsRepoProvider.get();
    }

    @Override
    public final DirectoryRepo directoryRepo() {
      return (DirectoryRepo) bindDirectoryRepoProvider.get();
    }

    @Override
    public final DocumentsRepo documentsRepo() {
      return (DocumentsRepo) bindDocumentsRepoProvider.get();
    }

    @Override
    public final EmployeeRepo employeeRepo() {
      return (EmployeeRepo) bindEmployeeRepoProvider.get();
    }

    @Override
    public final HomeLandingRepo homeLandingRepo() {
      return (HomeLandingRepo) bindHomeLandingRepoProvider.get();
    }

    /**
     * Spelled keyValueDataBase; it returns the same store that the app config and language
     * repositories read.
     */
    @Override
    public final KeyValueDatabase keyValueDataBase() {
      return (KeyValueDatabase) provideKeyValueDatabaseProvider.get();
    }

    /**
     * The first call builds the login repository, which pulls in the app config repository and,
     * through it, seven further providers, including the user and task data sources and the
     * key-value store.
     */
    @Override
    public final LoginRepo loginRepo() {
      return (LoginRepo) bindLoginRepoProvider.get();
    }

    @Override
    public final LongLeaseToMusatahaRepo longLeaseMusatahaRepo() {
      return (LongLeaseToMusatahaRepo) bindLongLeaseMusatahaRepoProvider.get();
    }

    /**
     * Returns the lookup repository, whose data source is the same one held by the app config
     * repository.
     */
    @Override
    public final LookUpsRepo lookUpsRepo() {
      return (LookUpsRepo) bindLookUpRepoProvider.get();
    }

    @Override
    public final MortgageModificationRepo mortgageModificationRepo() {
      return (MortgageModificationRepo) bindMortgageModificationRepoProvider.get();
    }

    @Override
    public final MortgageReleaseRepo mortgageReleaseRepo() {
      return (MortgageReleaseRepo) bindMortgageReleaseRepoProvider.get();
    }

    /**
     * Backed by bindMortgageRepoProvider; the mortgage modification and release accessors above
     * read their own separate providers.
     */
    @Override
    public final MortgageRepo mortgageRepo() {
      return (MortgageRepo) bindMortgageRepoProvider.get();
    }

    @Override
    public final MusatahaRegistrationRepo musatahaRegistrationRepo() {
      return (MusatahaRegistrationRepo) bindMusatahaRegistrationRepoProvider.get();
    }

    @Override
    public final MortgageRepo nationalHousingRepo() {
      return (MortgageRepo) bindNationalHousingRepoProvider.get();
    }

    /**
     * Returns the notification repository built from its data source and notification DAO.
     */
    @Override
    public final NotificationRepo notificationRepo() {
      return (NotificationRepo) bindNotificationRepoProvider.get();
    }

    @Override
    public final OffPlanRepo offPlanRepo() {
      return (OffPlanRepo) bindOffPlanRepoProvider.get();
    }

    /**
     * Returns the parties repository, which shares its owner data source with the POA repository.
     */
    @Override
    public final PartiesRepo partiesRepo() {
      return (PartiesRepo) bindPartiesRepoProvider.get();
    }

    @Override
    public final PaymentRepo paymentRepo() {
      return (PaymentRepo) bindPaymentRepoProvider.get();
    }

    /**
     * Returns the POA repository built from the owner and POA data sources and the application
     * repository.
     */
    @Override
    public final POARepo poaRepo() {
      return (POARepo) bindPOARepoProvider.get();
    }

    @Override
    public final ProfessionalRepo professionalRepo() {
      return (ProfessionalRepo) bindProfessionalRepoProvider.get();
    }

    /**
     * Named propertyListRepo but typed PropertyRepo, backed by bindPropertyListRepoProvider.
     */
    @Override
    public final PropertyRepo propertyListRepo() {
      return (PropertyRepo) bindPropertyListRepoProvider.get();
    }

    /**
     * Reads rentPaymentRepoProvider, the field without the bind prefix.
     */
    @Override
    public final RentPaymentRepo rentPaymentRepo() {
      return (RentPaymentRepo) rentPaymentRepoProvider.get();
    }

    @Override
    public final SellAndPurchaseRepo sellAndPurchaseRepo() {
      return (SellAndPurchaseRepo) bindSellAndPurchaseRepoProvider.get();
    }

    /**
     * Exposes the DAO itself, the same instance the service repository was built with.
     */
    @Override
    public final ServiceDao serviceDao() {
      return (ServiceDao) provideServiceDaoProvider.get();
    }

    /**
     * Named serviceListRepo, returning the ServiceRepo held in bindServiceListRepoProvider.
     */
    @Override
    public final ServiceRepo serviceListRepo() {
      return (ServiceRepo) bindServiceListRepoProvider.get();
    }

    /**
     * Reads bindTasksRepoProvider, which was built on the task service data source rather than the
     * applications-service one.
     */
    @Override
    public final TaskRepo taskRepo() {
      return (TaskRepo) bindTasksRepoProvider.get();
    }

    /**
     * Returns a raw Flow whose element type is not fixed here. Each call returns the same memoized
     * object derived from the shared mutable flow.
     */
    @Override
    public final Flow tokenExpirationFlow() {
      return (Flow) provideTokenExpirationFlowProvider.get();
    }

    @Override
    public final TransactionsRepo transactionsRepo() {
      return (TransactionsRepo) bindTransactionsRepoProvider.get();
    }

    /**
     * Returns the user repository, the same instance given to the review and employee
     * repositories.
     */
    @Override
    public final UserRepo userRepo() {
      return (UserRepo) bindUserRepoProvider.get();
    }

    /**
     * Reads waiverMusatahaRepoProvider, the field without the bind prefix.
     */
    @Override
    public final WaiverMusatahaRepo waiverMusatahaRepo() {
      return (WaiverMusatahaRepo) waiverMusatahaRepoProvider.get();
    }

    /**
     * The last accessor. Like the others, it returns the memoized wallet repository, creating it
     * with its data source and the main database on first use.
     */
    @Override
    public final WalletRepo walletRepo() {
      return (WalletRepo) bindWalletRepoProvider.get();
    }
  }
}
