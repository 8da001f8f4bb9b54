/*
 * Connects FragmentApplicationDetails to its view model by assembling a component from an
 * ApplicationDetailsModule, a CoreComponent and an AnalyticComponent. Builder gathers the three
 * parts, and build() refuses to go on until all are set, then passes them to
 * ApplicationDetailsComponentImpl. The implementation makes one small provider per repository,
 * which reads from CoreComponent, or from AnalyticComponent for analytics. It hands all of them to
 * the module's view model factory, which is wrapped so it runs at most once per component.
 * inject() then writes that single view model into the fragment's viewModel field, so the Builder
 * setters and build() must run before any injection.
 */
package ae.mitevel.dari.features.applications.details.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.CertificateRepo;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.core.repos.leasing.LeasingRepo;
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo;
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo;
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo;
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo;
import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo;
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel;
import ae.mitevel.dari.features.applications.details.FragmentApplicationDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerApplicationDetailsComponent {

  /**
   * Each call returns a fresh Builder, so dependencies set on one builder never leak into a
   * component built from another.
   */
  public static Builder builder() {
      return new Builder();
  }
  /**
   * Setters may be called in any order and more than once, and the last value wins. The module and
   * component objects are stored as given, so every component built from this builder shares them.
   */
  public static final class Builder {
    /**
     * Stays null until applicationDetailsModule(...) runs, and build() relies on that null to
     * detect a missing module.
     */
    public ApplicationDetailsModule applicationDetailsModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      /**
       * checkNotNull throws at once on a null argument, so a null is reported at the setter call
       * instead of later at build().
       */
      public Builder applicationDetailsModule(ApplicationDetailsModule applicationDetailsModule) {
          this.applicationDetailsModule = Preconditions.checkNotNull(applicationDetailsModule);
          return this;
      }

      /**
       * Same null rule as the module setter. This component backs every repository provider in the
       * implementation, meaning all of them except the analytics one.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      /**
       * Same null rule again. This component is read only by ApplicationsAnalyticProvider.
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

    /**
     * Each call creates a new, independent component with its own view model cache, so calling
     * build() twice on one builder yields two separate view models.
     */
    public final ApplicationDetailsComponent build() {
      // checkBuilderRequirement throws if the matching setter was never called. The checks run
      // module, then core, then analytic, so when several parts are missing only the module is
      // named.
      Preconditions.checkBuilderRequirement(applicationDetailsModule, ApplicationDetailsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The arguments are positional and must follow the constructor's order: module, core,
      // analytic.
      return new ApplicationDetailsComponentImpl(applicationDetailsModule, coreComponent, analyticComponent);
    }
  }

  /**
   * Holds one provider per dependency of the view model plus the cached view model provider. Every
   * field is assigned exactly once, in initialize(), before the constructor returns.
   */
  public static final class ApplicationDetailsComponentImpl implements ApplicationDetailsComponent {
    public Provider<PaymentRepo> paymentRepoProvider;

    public Provider<LookUpsRepo> lookUpsRepoProvider;

    public Provider<ApplicationReviewRepo> applicationReviewRepoProvider;

    public Provider<LeasingRepo> LeasingRepoProvider;

    public Provider<PropertyRepo> propertyListRepoProvider;

    public Provider<RentPaymentRepo> rentPaymentRepoProvider;

    public Provider<DRCRepo> DRCRepoProvider;

    public Provider<DocumentsRepo> documentsRepoProvider;

    public Provider<LongLeaseToMusatahaRepo> longLeaseMusatahaRepoProvider;

    public Provider<MusatahaRegistrationRepo> musatahaRegistrationRepoProvider;

    public Provider<WaiverMusatahaRepo> waiverMusatahaRepoProvider;

    public Provider<TaskRepo> taskRepoProvider;

    public Provider<KeyValueDatabase> keyValueDataBaseProvider;

    public Provider<ApplicationsRepo> applicationsRepoProvider;

    public Provider<ApplicationRepo> applicationRepoProvider;

    public Provider<CompanyRepo> companyRepoProvider;

    public Provider<MortgageRepo> mortgageRepoProvider;

    /**
     * Has the same type as mortgageRepoProvider but is filled from nationalHousingRepo(). The two
     * are told apart only by their position in the factory call, so swapping them would still
     * compile but give the view model the wrong repository in each slot.
     */
    public Provider<MortgageRepo> nationalHousingRepoProvider;

    /**
     * The only dependency drawn from AnalyticComponent rather than CoreComponent.
     */
    public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<EmployeeRepo> employeeRepoProvider;

    public Provider<ProfessionalRepo> professionalRepoProvider;

    public Provider<MortgageReleaseRepo> mortgageReleaseRepoProvider;

    public Provider<ApplicationPropertyRepo> applicationPropertyRepoProvider;

    public Provider<DeveloperPermitsRepo> developerPermitsRepoProvider;

    public Provider<DirectoryRepo> directoryRepoProvider;

    public Provider<CertificateRepo> certificateRepoProvider;

    public Provider<MortgageModificationRepo> mortgageModificationRepoProvider;

    /**
     * The only caching provider here; every other field fetches again from its parent component on
     * each get().
     */
    public Provider<ApplicationDetailsViewModel> provideViewModelProvider;

    private ApplicationDetailsComponentImpl(ApplicationDetailsModule applicationDetailsModuleParam,
        CoreComponent coreComponentParam, AnalyticComponent analyticComponentParam) {
      // All provider fields are set before the constructor returns, so inject() can never see an
      // unset provider.
      initialize(applicationDetailsModuleParam, coreComponentParam, analyticComponentParam);
    }

    private void initialize(final ApplicationDetailsModule applicationDetailsModuleParam,
        final CoreComponent coreComponentParam, final AnalyticComponent analyticComponentParam) {
      // Every provider must be assigned before the factory is built, because the factory receives
      // the current field values. Creating the factory first would hand it nulls.
      this.paymentRepoProvider = new PaymentRepoProvider(coreComponentParam);
      this.lookUpsRepoProvider = new LookUpsRepoProvider(coreComponentParam);
      this.applicationReviewRepoProvider = new ApplicationReviewRepoProvider(coreComponentParam);
      this.LeasingRepoProvider = new LeasingRepoProvider(coreComponentParam);
      this.propertyListRepoProvider = new PropertyListRepoProvider(coreComponentParam);
      this.rentPaymentRepoProvider = new RentPaymentRepoProvider(coreComponentParam);
      this.DRCRepoProvider = new DRCRepoProvider(coreComponentParam);
      this.documentsRepoProvider = new DocumentsRepoProvider(coreComponentParam);
      this.longLeaseMusatahaRepoProvider = new LongLeaseMusatahaRepoProvider(coreComponentParam);
      this.musatahaRegistrationRepoProvider = new MusatahaRegistrationRepoProvider(coreComponentParam);
      this.waiverMusatahaRepoProvider = new WaiverMusatahaRepoProvider(coreComponentParam);
      this.taskRepoProvider = new TaskRepoProvider(coreComponentParam);
      this.keyValueDataBaseProvider = new KeyValueDataBaseProvider(coreComponentParam);
      this.applicationsRepoProvider = new ApplicationsRepoProvider(coreComponentParam);
      this.applicationRepoProvider = new ApplicationRepoProvider(coreComponentParam);
      this.companyRepoProvider = new CompanyRepoProvider(coreComponentParam);
      this.mortgageRepoProvider = new MortgageRepoProvider(coreComponentParam);
      this.nationalHousingRepoProvider = new NationalHousingRepoProvider(coreComponentParam);
      // Takes analyticComponentParam. Passing coreComponentParam here would not compile, because
      // the constructor expects AnalyticComponent.
      this.applicationsAnalyticProvider = new ApplicationsAnalyticProvider(analyticComponentParam);
      this.userRepoProvider = new UserRepoProvider(coreComponentParam);
      this.employeeRepoProvider = new EmployeeRepoProvider(coreComponentParam);
      this.professionalRepoProvider = new ProfessionalRepoProvider(coreComponentParam);
      this.mortgageReleaseRepoProvider = new MortgageReleaseRepoProvider(coreComponentParam);
      this.applicationPropertyRepoProvider = new ApplicationPropertyRepoProvider(coreComponentParam);
      this.developerPermitsRepoProvider = new DeveloperPermitsRepoProvider(coreComponentParam);
      this.directoryRepoProvider = new DirectoryRepoProvider(coreComponentParam);
      this.certificateRepoProvider = new CertificateRepoProvider(coreComponentParam);
      this.mortgageModificationRepoProvider = new MortgageModificationRepoProvider(coreComponentParam);
      // DoubleCheck.provider memoizes the factory: the first get() runs it, and later calls return
      // that same instance, with locking so concurrent first calls still produce only one. The
      // module comes first, then 28 providers matched by position to the factory's parameters. For
      // example, nationalHousingRepoProvider must sit 18th, right after mortgageRepoProvider, and
      // applicationsAnalyticProvider 19th.
      this.provideViewModelProvider = DoubleCheck.provider(new ApplicationDetailsModule_ProvideViewModelFactory(applicationDetailsModuleParam, paymentRepoProvider, lookUpsRepoProvider, applicationReviewRepoProvider, LeasingRepoProvider, propertyListRepoProvider, rentPaymentRepoProvider, DRCRepoProvider, documentsRepoProvider, longLeaseMusatahaRepoProvider, musatahaRegistrationRepoProvider, waiverMusatahaRepoProvider, taskRepoProvider, keyValueDataBaseProvider, applicationsRepoProvider, applicationRepoProvider, companyRepoProvider, mortgageRepoProvider, nationalHousingRepoProvider, applicationsAnalyticProvider, userRepoProvider, employeeRepoProvider, professionalRepoProvider, mortgageReleaseRepoProvider, applicationPropertyRepoProvider, developerPermitsRepoProvider, directoryRepoProvider, certificateRepoProvider, mortgageModificationRepoProvider));
    }

    @Override
    public final void inject(FragmentApplicationDetails fragment) {
      // Delegates to the private injector and discards the returned fragment, since injection only
      // mutates it.
      injectFragmentApplicationDetails(fragment);
    }

    private FragmentApplicationDetails injectFragmentApplicationDetails(
        FragmentApplicationDetails instance) {
      // Because provideViewModelProvider is memoized, injecting several fragments, or the same one
      // again, through one component gives them all the identical view model. The fragment's
      // viewModel field must be visible from this package for this assignment to compile.
      instance.viewModel = provideViewModelProvider.get();
      return instance;
    }

    /**
     * Sets the pattern every provider class below follows: it keeps a reference to its parent
     * component and calls the matching accessor on each get(). Whether repeated calls return the
     * same repository is decided by CoreComponent, not here.
     */
    public static final class PaymentRepoProvider implements Provider<PaymentRepo> {
      public final CoreComponent coreComponent;

      public PaymentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PaymentRepo get() {
        // checkNotNullFromComponent throws if the accessor returns null, so a null repository is
        // reported here instead of being passed to the factory.
        return Preconditions.checkNotNullFromComponent(coreComponent.paymentRepo());
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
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

    public static final class LeasingRepoProvider implements Provider<LeasingRepo> {
      public final CoreComponent coreComponent;

      public LeasingRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LeasingRepo get() {
        // The accessor is named LeasingRepo() with a capital L, and this call must match
        // CoreComponent's declaration exactly as written.
        return Preconditions.checkNotNullFromComponent(coreComponent.LeasingRepo());
      }
    }

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        // Returns a PropertyRepo from propertyListRepo(). The field and class names here follow
        // the accessor's name, not the returned type.
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }

    public static final class RentPaymentRepoProvider implements Provider<RentPaymentRepo> {
      public final CoreComponent coreComponent;

      public RentPaymentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final RentPaymentRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.rentPaymentRepo());
      }
    }

    public static final class DRCRepoProvider implements Provider<DRCRepo> {
      public final CoreComponent coreComponent;

      public DRCRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DRCRepo get() {
        // Calls DRCRepo(), an accessor whose name matches its type; a rename on CoreComponent must
        // be mirrored here.
        return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
      }
    }

    public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
      public final CoreComponent coreComponent;

      public DocumentsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DocumentsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.documentsRepo());
      }
    }

    public static final class LongLeaseMusatahaRepoProvider implements Provider<LongLeaseToMusatahaRepo> {
      public final CoreComponent coreComponent;

      public LongLeaseMusatahaRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LongLeaseToMusatahaRepo get() {
        // The accessor is longLeaseMusatahaRepo(), but the returned type is
        // LongLeaseToMusatahaRepo, so the two names differ.
        return Preconditions.checkNotNullFromComponent(coreComponent.longLeaseMusatahaRepo());
      }
    }

    public static final class MusatahaRegistrationRepoProvider implements Provider<MusatahaRegistrationRepo> {
      public final CoreComponent coreComponent;

      public MusatahaRegistrationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MusatahaRegistrationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.musatahaRegistrationRepo());
      }
    }

    public static final class WaiverMusatahaRepoProvider implements Provider<WaiverMusatahaRepo> {
      public final CoreComponent coreComponent;

      public WaiverMusatahaRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final WaiverMusatahaRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.waiverMusatahaRepo());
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

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        // The accessor is keyValueDataBase() with a capital B, while the type is KeyValueDatabase;
        // the call must keep the accessor's spelling.
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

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

    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final CompanyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
      }
    }

    public static final class MortgageRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public MortgageRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageRepo());
      }
    }

    /**
     * Declared as Provider<MortgageRepo> exactly like MortgageRepoProvider and differs only in
     * calling nationalHousingRepo(). The types alone cannot keep the two apart.
     */
    public static final class NationalHousingRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public NationalHousingRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.nationalHousingRepo());
      }
    }

    /**
     * The only provider class holding an AnalyticComponent; all its siblings hold a CoreComponent.
     */
    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        // The same null check applies to the analytics accessor, so a missing ApplicationsAnalytic
        // fails here when the view model is first built.
        return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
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

    public static final class EmployeeRepoProvider implements Provider<EmployeeRepo> {
      public final CoreComponent coreComponent;

      public EmployeeRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final EmployeeRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.employeeRepo());
      }
    }

    public static final class ProfessionalRepoProvider implements Provider<ProfessionalRepo> {
      public final CoreComponent coreComponent;

      public ProfessionalRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ProfessionalRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.professionalRepo());
      }
    }

    public static final class MortgageReleaseRepoProvider implements Provider<MortgageReleaseRepo> {
      public final CoreComponent coreComponent;

      public MortgageReleaseRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageReleaseRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageReleaseRepo());
      }
    }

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

    public static final class DeveloperPermitsRepoProvider implements Provider<DeveloperPermitsRepo> {
      public final CoreComponent coreComponent;

      public DeveloperPermitsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DeveloperPermitsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.developerPermitsRepo());
      }
    }

    public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
      public final CoreComponent coreComponent;

      public DirectoryRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DirectoryRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.directoryRepo());
      }
    }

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
     * The last pass-through provider. Adding a repository to the view model takes a class like
     * this, a field, an assignment in initialize() and the matching position in the factory call;
     * missing any of these breaks compilation or misorders arguments.
     */
    public static final class MortgageModificationRepoProvider implements Provider<MortgageModificationRepo> {
      public final CoreComponent coreComponent;

      public MortgageModificationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageModificationRepo get() {
        // Runs only when the factory asks for this dependency, so a null from
        // mortgageModificationRepo() shows up on the first inject(), not at build().
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageModificationRepo());
      }
    }
  }
}
