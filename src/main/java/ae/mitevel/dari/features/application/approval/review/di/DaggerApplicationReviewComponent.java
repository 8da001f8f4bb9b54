/*
 * Wires the application-review screen's object graph: a Builder collects an
 * ApplicationReviewModule plus the CoreComponent and AnalyticComponent it draws dependencies from,
 * and build() returns an ApplicationReviewComponentImpl. Each nested provider class wraps one
 * accessor of a parent component and re-reads it on every get(), refusing a null result. Those
 * wrappers are handed to ApplicationReviewModule_ProvideViewModelFactory, whose output is memoized
 * behind DoubleCheck so one component instance yields one ApplicationReviewViewModel. Calls must
 * run builder(), then all three setters in any order, then build(), and only then
 * inject(FragmentApplicationReview).
 */
package ae.mitevel.dari.features.application.approval.review.di;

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
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo;
import ae.mitevel.dari.features.application.approval.review.ApplicationReviewViewModel;
import ae.mitevel.dari.features.application.approval.review.FragmentApplicationReview;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerApplicationReviewComponent {

  /**
   * Each call returns a new, independent Builder, so two screens configured separately never share
   * setter state.
   */
  public static Builder builder() {
      return new Builder();
  }
  /**
   * Mutable collector for the three required inputs; they stay null until their setter runs, and
   * build() refuses to proceed while any is still null.
   */
  public static final class Builder {
    public ApplicationReviewModule applicationReviewModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      /**
       * Preconditions.checkNotNull throws NullPointerException at the call site for a null
       * argument, so a missing module surfaces here rather than later inside the view-model
       * factory; calling the setter again simply replaces the earlier value.
       */
      public Builder applicationReviewModule(ApplicationReviewModule applicationReviewModule) {
          this.applicationReviewModule = Preconditions.checkNotNull(applicationReviewModule);
          return this;
      }

      /**
       * Same null rejection as the module setter; this component supplies every repository and the
       * key-value database the review screen depends on.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      /**
       * Supplies only the ApplicationsAnalytic dependency; a null here fails immediately with
       * NullPointerException, the same as the other setters.
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

    /**
     * Validates before wiring: checkBuilderRequirement throws IllegalStateException naming the
     * class of the first unset input, checked in the order module, core, analytic, so with none
     * set the error names ApplicationReviewModule.
     */
    public final ApplicationReviewComponent build() {
      Preconditions.checkBuilderRequirement(applicationReviewModule, ApplicationReviewModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The impl is created empty and its view-model provider assigned afterwards; inject()
      // dereferences provideViewModelProvider, so an impl that skipped the next step would fail
      // with NullPointerException on first injection.
      ApplicationReviewComponentImpl applicationReviewComponentImpl = new ApplicationReviewComponentImpl();
      // Arguments are positional and must match the factory's constructor order exactly; swapping
      // two wrappers of the same type (MortgageRepoProvider and NationalHousingRepoProvider both
      // yield MortgageRepo) would still compile but feed the wrong repository. Every wrapper here
      // except ApplicationsAnalyticProvider reads from coreComponent and only stores the component
      // reference, deferring each lookup until its get() is called. DoubleCheck.provider caches
      // the first value the factory returns, so a second get() on this provider returns that same
      // view model instead of building a new one.
      applicationReviewComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ApplicationReviewModule_ProvideViewModelFactory(applicationReviewModule, new ApplicationReviewComponentImpl.LongLeaseMusatahaRepoProvider(coreComponent), new ApplicationReviewComponentImpl.WaiverMusatahaRepoProvider(coreComponent), new ApplicationReviewComponentImpl.PropertyListRepoProvider(coreComponent), new ApplicationReviewComponentImpl.DocumentsRepoProvider(coreComponent), new ApplicationReviewComponentImpl.LookUpsRepoProvider(coreComponent), new ApplicationReviewComponentImpl.ApplicationReviewRepoProvider(coreComponent), new ApplicationReviewComponentImpl.LeasingRepoProvider(coreComponent), new ApplicationReviewComponentImpl.ApplicationRepoProvider(coreComponent), new ApplicationReviewComponentImpl.KeyValueDataBaseProvider(coreComponent), new ApplicationReviewComponentImpl.MortgageRepoProvider(coreComponent), new ApplicationReviewComponentImpl.NationalHousingRepoProvider(coreComponent), new ApplicationReviewComponentImpl.DRCRepoProvider(coreComponent), new ApplicationReviewComponentImpl.ApplicationsAnalyticProvider(analyticComponent), new ApplicationReviewComponentImpl.UserRepoProvider(coreComponent), new ApplicationReviewComponentImpl.PaymentRepoProvider(coreComponent), new ApplicationReviewComponentImpl.TaskRepoProvider(coreComponent), new ApplicationReviewComponentImpl.EmployeeRepoProvider(coreComponent), new ApplicationReviewComponentImpl.CompanyRepoProvider(coreComponent), new ApplicationReviewComponentImpl.ProfessionalRepoProvider(coreComponent), new ApplicationReviewComponentImpl.MortgageReleaseRepoProvider(coreComponent), new ApplicationReviewComponentImpl.ApplicationPropertyRepoProvider(coreComponent), new ApplicationReviewComponentImpl.DeveloperPermitsRepoProvider(coreComponent), new ApplicationReviewComponentImpl.DirectoryRepoProvider(coreComponent), new ApplicationReviewComponentImpl.CertificateRepoProvider(coreComponent), new ApplicationReviewComponentImpl.MusatahaRegistrationRepoProvider(coreComponent), new ApplicationReviewComponentImpl.ApplicationsRepoProvider(coreComponent), new ApplicationReviewComponentImpl.MortgageModificationRepoProvider(coreComponent)));
      // Returned through the ApplicationReviewComponent interface; callers only see inject(), not
      // the public provider fields.
      return applicationReviewComponentImpl;
    }
  }

  /**
   * Per-screen component holding one Provider slot per dependency; its inject() reads from
   * provideViewModelProvider, the slot that build() assigns.
   */
  public static final class ApplicationReviewComponentImpl implements ApplicationReviewComponent {
    /**
     * Each field is typed by the dependency it would supply, with the name matching the
     * corresponding wrapper class where one exists.
     */
    public Provider<DRCRepo> DRCRepoProvider;
    public Provider<LeasingRepo> LeasingRepoProvider;
    public Provider<ApplicationPropertyRepo> applicationPropertyRepoProvider;
    public Provider<ApplicationRepo> applicationRepoProvider;
    public Provider<ApplicationReviewRepo> applicationReviewRepoProvider;
    public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;
    public Provider<ApplicationsRepo> applicationsRepoProvider;
    public Provider<CertificateRepo> certificateRepoProvider;
    public Provider<CompanyRepo> companyRepoProvider;
    public Provider<DeveloperPermitsRepo> developerPermitsRepoProvider;
    public Provider<DirectoryRepo> directoryRepoProvider;
    public Provider<DocumentsRepo> documentsRepoProvider;
    public Provider<EmployeeRepo> employeeRepoProvider;
    public Provider<KeyValueDatabase> keyValueDataBaseProvider;
    public Provider<LongLeaseToMusatahaRepo> longLeaseMusatahaRepoProvider;
    public Provider<LookUpsRepo> lookUpsRepoProvider;
    public Provider<MortgageModificationRepo> mortgageModificationRepoProvider;
    public Provider<MortgageReleaseRepo> mortgageReleaseRepoProvider;
    public Provider<MortgageRepo> mortgageRepoProvider;
    public Provider<MusatahaRegistrationRepo> musatahaRegistrationRepoProvider;
    /**
     * Typed MortgageRepo, the same type NationalHousingRepoProvider.get() returns from
     * coreComponent.nationalHousingRepo().
     */
    public Provider<MortgageRepo> nationalHousingRepoProvider;
    public Provider<PaymentRepo> paymentRepoProvider;
    public Provider<ProfessionalRepo> professionalRepoProvider;
    public Provider<PropertyRepo> propertyListRepoProvider;
    /**
     * Holds the DoubleCheck-wrapped factory from build(); the cached view model lives as long as
     * this component instance.
     */
    public Provider<ApplicationReviewViewModel> provideViewModelProvider;
    public Provider<TaskRepo> taskRepoProvider;
    public Provider<UserRepo> userRepoProvider;
    public Provider<WaiverMusatahaRepo> waiverMusatahaRepoProvider;

    @Override
    public final void inject(FragmentApplicationReview fragmentApplicationReview) {
      // Field injection writes straight into the fragment's viewModel field, overwriting any value
      // already there. Because the provider is memoized, injecting two fragments with the same
      // component gives both the same view model, while a new component from build() gives a fresh
      // one.
      fragmentApplicationReview.viewModel = provideViewModelProvider.get();
    }

    /**
     * Adapter pattern shared by every nested provider below: hold a parent component, and on get()
     * call its accessor with no local caching, so the parent decides whether the repository is
     * shared or recreated.
     */
    public static final class LongLeaseMusatahaRepoProvider implements Provider<LongLeaseToMusatahaRepo> {
      public final CoreComponent coreComponent;

      public LongLeaseMusatahaRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LongLeaseToMusatahaRepo get() {
        // checkNotNullFromComponent throws NullPointerException if
        // coreComponent.longLeaseMusatahaRepo() returns null, so a null never reaches the
        // view-model factory.
        return Preconditions.checkNotNullFromComponent(coreComponent.longLeaseMusatahaRepo());
      }
    }

    /**
     * Same adapter as above, reading coreComponent.waiverMusatahaRepo() on each get().
     */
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

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        // Resolves PropertyRepo through the accessor named propertyListRepo(), so the field and
        // wrapper names follow the accessor, not the type.
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }

    public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
      public final CoreComponent coreComponent;

      public DocumentsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DocumentsRepo get() {
        // Each get() re-enters the core component; any caching of the documents repository happens
        // there, not here.
        return Preconditions.checkNotNullFromComponent(coreComponent.documentsRepo());
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        // A null lookups repository from the core component fails here with NullPointerException
        // rather than later in the view model.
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
        // Reads from the core component's applicationReviewRepo() accessor; the
        // ApplicationReviewRepo type itself comes from the contract.review package.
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
        // The accessor is capitalized as LeasingRepo(); it must keep that exact name on
        // CoreComponent or this call no longer compiles.
        return Preconditions.checkNotNullFromComponent(coreComponent.LeasingRepo());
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

    /**
     * Supplies the local KeyValueDatabase instead of a repository, through the same null-checked
     * delegation to the core component.
     */
    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        // Accessor spelled keyValueDataBase(); the null check applies just as for the
        // repositories.
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

    public static final class MortgageRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public MortgageRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageRepo get() {
        // One of two MortgageRepo sources; this one reads mortgageRepo(), and its position in the
        // factory arguments sits immediately before NationalHousingRepoProvider.
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageRepo());
      }
    }

    /**
     * Supplies a MortgageRepo as well, but from coreComponent.nationalHousingRepo(), so the two
     * wrappers are told apart only by their position in the factory call.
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

    public static final class DRCRepoProvider implements Provider<DRCRepo> {
      public final CoreComponent coreComponent;

      public DRCRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DRCRepo get() {
        // Accessor is DRCRepo() in upper case, matching the capitalized DRCRepoProvider field on
        // the impl.
        return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
      }
    }

    /**
     * The only wrapper bound to AnalyticComponent instead of CoreComponent, which is why build()
     * requires the analytic component too.
     */
    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        // NullPointerException if the analytic component returns null for applicationsAnalytic().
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
        // User repository comes from the core component on every get(), with a null rejected.
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    public static final class PaymentRepoProvider implements Provider<PaymentRepo> {
      public final CoreComponent coreComponent;

      public PaymentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PaymentRepo get() {
        // Payment repository, delegated and null-checked like the others.
        return Preconditions.checkNotNullFromComponent(coreComponent.paymentRepo());
      }
    }

    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final TaskRepo get() {
        // Task repository, delegated and null-checked; this wrapper holds no state beyond the
        // component reference.
        return Preconditions.checkNotNullFromComponent(coreComponent.taskRepo());
      }
    }

    public static final class EmployeeRepoProvider implements Provider<EmployeeRepo> {
      public final CoreComponent coreComponent;

      public EmployeeRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final EmployeeRepo get() {
        // EmployeeRepo comes from the employee.list package; this call resolves it through
        // coreComponent.employeeRepo().
        return Preconditions.checkNotNullFromComponent(coreComponent.employeeRepo());
      }
    }

    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final CompanyRepo get() {
        // Company repository lookup, rejecting a null result.
        return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
      }
    }

    public static final class ProfessionalRepoProvider implements Provider<ProfessionalRepo> {
      public final CoreComponent coreComponent;

      public ProfessionalRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ProfessionalRepo get() {
        // Professional repository lookup with the same null rejection.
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
        // Mortgage-release repository; distinct from both MortgageRepo sources above.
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
        // ApplicationPropertyRepo, resolved per call from the core component.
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
        // Developer-permits repository, delegated without caching.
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
        // Directory repository lookup; a null result throws instead of being passed on.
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
        // Certificate repository lookup through the same delegation.
        return Preconditions.checkNotNullFromComponent(coreComponent.certificateRepo());
      }
    }

    public static final class MusatahaRegistrationRepoProvider implements Provider<MusatahaRegistrationRepo> {
      public final CoreComponent coreComponent;

      public MusatahaRegistrationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MusatahaRegistrationRepo get() {
        // Musataha-registration repository, separate from the long-lease and waiver Musataha
        // repositories wired above.
        return Preconditions.checkNotNullFromComponent(coreComponent.musatahaRegistrationRepo());
      }
    }

    public static final class ApplicationsRepoProvider implements Provider<ApplicationsRepo> {
      public final CoreComponent coreComponent;

      public ApplicationsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationsRepo get() {
        // ApplicationsRepo (plural) is a different type from ApplicationRepo; each has its own
        // wrapper and factory argument slot.
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationsRepo());
      }
    }

    /**
     * Last wrapper in the factory's argument list; a new dependency added to the factory needs its
     * own wrapper like this and a matching slot in the build() call.
     */
    public static final class MortgageModificationRepoProvider implements Provider<MortgageModificationRepo> {
      public final CoreComponent coreComponent;

      public MortgageModificationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageModificationRepo get() {
        // Mortgage-modification repository, null-checked like every other delegated lookup.
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageModificationRepo());
      }
    }
  }
}
