/*
 * Wires the payment summary screen. A builder collects a core component, an analytics component
 * and a payment summary module, then assembles a component whose one job is to give a
 * PaymentSummaryViewModel to a FragmentPaymentSummary. Twenty-six small provider classes turn
 * accessors on the two parent components into Provider objects. build() passes them, with the
 * module, to a single view model factory that runs at most once per component. All three inputs
 * must be set before build(), and inject() works only on the object build() returns.
 */
package ae.mitevel.dari.features.payment.paymentsummary.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.CertificateRepo;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.WalletRepo;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo;
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo;
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo;
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo;
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo;
import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo;
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo;
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary;
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The unchecked and rawtypes warnings are suppressed because the component keeps its providers in
 * raw Provider fields and casts the result of get() back to the view model type.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPaymentSummaryComponent {

  // Each call returns a new Builder with no inputs set, so separate builds never share providers
  // or view models.
  public static Builder builder() {
      return new Builder();
  }
  // Holds the three inputs until build(). The setters may be called in any order and more than
  // once, and the last value wins. build() may also be called more than once, and each call yields
  // a component with its own memoized view model provider.
  public static final class Builder {
    /**
     * Supplies the two analytics objects. build() requires it.
     */
    public AnalyticComponent analyticComponent;

    /**
     * Supplies twenty-four of the twenty-six dependencies, all repositories plus the key-value
     * database. build() requires it.
     */
    public CoreComponent coreComponent;

    /**
     * Passed as the first argument to the view model factory. build() requires it.
     */
    public PaymentSummaryModule paymentSummaryModule;

      /**
       * Rejects null at once with a NullPointerException, so a null never reaches build(). The
       * other two setters behave the same way.
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      /**
       * Same null rule as the analytics setter. A later call replaces the stored core component,
       * but only for builds made after that call.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      /**
       * Same null rule as the other setters. The module is the only input handed to the factory
       * directly rather than through a provider.
       */
      public Builder paymentSummaryModule(PaymentSummaryModule paymentSummaryModule) {
          this.paymentSummaryModule = Preconditions.checkNotNull(paymentSummaryModule);
          return this;
      }

    /**
     * Checks the inputs, creates the adapters and the memoized view model provider, then returns
     * the component. It calls no repository or analytics accessor, so a missing binding in a
     * parent component is not detected here.
     */
    public final PaymentSummaryComponent build() {
      // Each check throws IllegalStateException, naming the class, if its field is still null. The
      // checks run in this order, so when several inputs are missing the module is the one
      // reported.
      Preconditions.checkBuilderRequirement(this.paymentSummaryModule, PaymentSummaryModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
      // The providers below capture these references, so calling a setter on this builder after
      // build() does not change a component that is already built.
      PaymentSummaryModule paymentSummaryModule = this.paymentSummaryModule;
      CoreComponent coreComponent = this.coreComponent;
      AnalyticComponent analyticComponent = this.analyticComponent;
      PaymentSummaryComponentImpl impl = new PaymentSummaryComponentImpl();
      // Building these adapters calls nothing on the parent components. Each accessor runs only
      // when its provider's get() is called.
      PaymentSummaryComponentImpl.LongLeaseMusatahaRepoProvider longLeaseMusatahaRepoProvider = new PaymentSummaryComponentImpl.LongLeaseMusatahaRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new PaymentSummaryComponentImpl.PropertyListRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.DocumentsRepoProvider documentsRepoProvider = new PaymentSummaryComponentImpl.DocumentsRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.WaiverMusatahaRepoProvider waiverMusatahaRepoProvider = new PaymentSummaryComponentImpl.WaiverMusatahaRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.PaymentRepoProvider paymentRepoProvider = new PaymentSummaryComponentImpl.PaymentRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.WalletRepoProvider walletRepoProvider = new PaymentSummaryComponentImpl.WalletRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.UserRepoProvider userRepoProvider = new PaymentSummaryComponentImpl.UserRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.ApplicationReviewRepoProvider applicationReviewRepoProvider = new PaymentSummaryComponentImpl.ApplicationReviewRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.AppointmentRepoProvider appointmentRepoProvider = new PaymentSummaryComponentImpl.AppointmentRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new PaymentSummaryComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // Only this provider and the next read from the analytics component. Every other provider
      // built here reads from the core component.
      PaymentSummaryComponentImpl.CertificateAnalyticsProvider certificateAnalyticsProvider = new PaymentSummaryComponentImpl.CertificateAnalyticsProvider(analyticComponent);
      PaymentSummaryComponentImpl.PaymentAnalyticProvider paymentAnalyticProvider = new PaymentSummaryComponentImpl.PaymentAnalyticProvider(analyticComponent);
      PaymentSummaryComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new PaymentSummaryComponentImpl.LookUpsRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.RentPaymentRepoProvider rentPaymentRepoProvider = new PaymentSummaryComponentImpl.RentPaymentRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.DRCRepoProvider drcRepoProvider = new PaymentSummaryComponentImpl.DRCRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.MortgageRepoProvider mortgageRepoProvider = new PaymentSummaryComponentImpl.MortgageRepoProvider(coreComponent);
      // Uses the same core component as the line above but calls a different accessor,
      // nationalHousingRepo(), which also returns a MortgageRepo.
      PaymentSummaryComponentImpl.NationalHousingRepoProvider nationalHousingRepoProvider = new PaymentSummaryComponentImpl.NationalHousingRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.ProfessionalRepoProvider professionalRepoProvider = new PaymentSummaryComponentImpl.ProfessionalRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.MortgageReleaseRepoProvider mortgageReleaseRepoProvider = new PaymentSummaryComponentImpl.MortgageReleaseRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.MortgageModificationRepoProvider mortgageModificationRepoProvider = new PaymentSummaryComponentImpl.MortgageModificationRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.ApplicationPropertyRepoProvider applicationPropertyRepoProvider = new PaymentSummaryComponentImpl.ApplicationPropertyRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.MusatahaRegistrationRepoProvider musatahaRegistrationRepoProvider = new PaymentSummaryComponentImpl.MusatahaRegistrationRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.OffPlanRepoProvider offPlanRepoProvider = new PaymentSummaryComponentImpl.OffPlanRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.CertificateRepoProvider certificateRepoProvider = new PaymentSummaryComponentImpl.CertificateRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.DeveloperPermitsRepoProvider developerPermitsRepoProvider = new PaymentSummaryComponentImpl.DeveloperPermitsRepoProvider(coreComponent);
      PaymentSummaryComponentImpl.DirectoryRepoProvider directoryRepoProvider = new PaymentSummaryComponentImpl.DirectoryRepoProvider(coreComponent);
      // The factory matches its arguments by position, so their order must stay as listed.
      // mortgageRepoProvider and nationalHousingRepoProvider are both Provider<MortgageRepo>, so
      // swapping them would still compile but give each repository to the wrong parameter.
      // DoubleCheck.provider memoizes the factory, with thread-safe initialisation: the first
      // get() creates the view model and every later get() returns that same instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new PaymentSummaryModule_ProvideViewModelFactory(paymentSummaryModule, longLeaseMusatahaRepoProvider, propertyListRepoProvider, documentsRepoProvider, waiverMusatahaRepoProvider, paymentRepoProvider, walletRepoProvider, userRepoProvider, applicationReviewRepoProvider, appointmentRepoProvider, keyValueDataBaseProvider, certificateAnalyticsProvider, paymentAnalyticProvider, lookUpsRepoProvider, rentPaymentRepoProvider, drcRepoProvider, mortgageRepoProvider, nationalHousingRepoProvider, professionalRepoProvider, mortgageReleaseRepoProvider, mortgageModificationRepoProvider, applicationPropertyRepoProvider, musatahaRegistrationRepoProvider, offPlanRepoProvider, certificateRepoProvider, developerPermitsRepoProvider, directoryRepoProvider));
      // Of the component's fields, build() sets only provideViewModelProvider, which is the field
      // inject() reads.
      return impl;
    }
  }

  // Get instances from Builder.build(), which sets provideViewModelProvider before returning.
  // inject() relies on that field being set.
  public static final class PaymentSummaryComponentImpl implements PaymentSummaryComponent {
    /**
     * Memoized, raw-typed provider of the view model. inject() casts what its get() returns.
     */
    public Provider provideViewModelProvider;

    public Provider longLeaseMusatahaRepoProvider;

    public Provider propertyListRepoProvider;

    public Provider documentsRepoProvider;

    public Provider waiverMusatahaRepoProvider;

    public Provider paymentRepoProvider;

    public Provider walletRepoProvider;

    public Provider userRepoProvider;

    public Provider applicationReviewRepoProvider;

    public Provider appointmentRepoProvider;

    public Provider keyValueDataBaseProvider;

    public Provider certificateAnalyticsProvider;

    public Provider paymentAnalyticProvider;

    public Provider lookUpsRepoProvider;

    public Provider rentPaymentRepoProvider;

    public Provider DRCRepoProvider;

    public Provider mortgageRepoProvider;

    public Provider nationalHousingRepoProvider;

    public Provider professionalRepoProvider;

    public Provider mortgageReleaseRepoProvider;

    public Provider mortgageModificationRepoProvider;

    public Provider applicationPropertyRepoProvider;

    public Provider musatahaRegistrationRepoProvider;

    public Provider offPlanRepoProvider;

    public Provider certificateRepoProvider;

    public Provider developerPermitsRepoProvider;

    public Provider directoryRepoProvider;

    @Override
    public final void inject(FragmentPaymentSummary fragment) {
      // The provider is memoized, so every fragment injected through this component gets the same
      // view model instance. The first call here is what runs the view model factory.
      fragment.viewModel = (PaymentSummaryViewModel) provideViewModelProvider.get();
    }

    /**
     * Every nested provider follows one pattern. It keeps the parent component passed to its
     * constructor, and each get() calls one accessor on it and returns the result. None of them
     * caches, so whether repeated calls return the same object depends on that accessor.
     */
    public static final class LongLeaseMusatahaRepoProvider implements Provider<LongLeaseToMusatahaRepo> {
      public final CoreComponent coreComponent;

      public LongLeaseMusatahaRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LongLeaseToMusatahaRepo get() {
        // checkNotNullFromComponent throws a NullPointerException if the accessor returns null. A
        // null binding therefore shows up on first use rather than when the component is built.
        return Preconditions.checkNotNullFromComponent(coreComponent.longLeaseMusatahaRepo());
      }
    }

    /**
     * Named for a property list, but it returns a PropertyRepo obtained from propertyListRepo().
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

    public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
      public final CoreComponent coreComponent;

      public DocumentsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DocumentsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.documentsRepo());
      }
    }

    public static final class WaiverMusatahaRepoProvider implements Provider<WaiverMusatahaRepo> {
      public final CoreComponent coreComponent;

      public WaiverMusatahaRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public WaiverMusatahaRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.waiverMusatahaRepo());
      }
    }

    public static final class PaymentRepoProvider implements Provider<PaymentRepo> {
      public final CoreComponent coreComponent;

      public PaymentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PaymentRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.paymentRepo());
      }
    }

    public static final class WalletRepoProvider implements Provider<WalletRepo> {
      public final CoreComponent coreComponent;

      public WalletRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public WalletRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.walletRepo());
      }
    }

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

    public static final class AppointmentRepoProvider implements Provider<AppointmentRepo> {
      public final CoreComponent coreComponent;

      public AppointmentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AppointmentRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appointmentRepo());
      }
    }

    /**
     * Returns the key-value database, through keyValueDataBase(), rather than a repository.
     */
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
     * Follows the same pattern as the core-backed providers but reads from the analytics
     * component. The null check applies to certificateAnalytics() in the same way.
     */
    public static final class CertificateAnalyticsProvider implements Provider<CertificateAnalytics> {
      public final AnalyticComponent analyticComponent;

      public CertificateAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public CertificateAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.certificateAnalytics());
      }
    }

    /**
     * The second analytics-backed provider. It returns PaymentAnalytics through paymentAnalytic()
     * and throws on null like the rest.
     */
    public static final class PaymentAnalyticProvider implements Provider<PaymentAnalytics> {
      public final AnalyticComponent analyticComponent;

      public PaymentAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public PaymentAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.paymentAnalytic());
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LookUpsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }

    public static final class RentPaymentRepoProvider implements Provider<RentPaymentRepo> {
      public final CoreComponent coreComponent;

      public RentPaymentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RentPaymentRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.rentPaymentRepo());
      }
    }

    public static final class DRCRepoProvider implements Provider<DRCRepo> {
      public final CoreComponent coreComponent;

      public DRCRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DRCRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
      }
    }

    public static final class MortgageRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public MortgageRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MortgageRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageRepo());
      }
    }

    /**
     * Declared as Provider<MortgageRepo> even though it reads nationalHousingRepo(). Its type does
     * not tell it apart from MortgageRepoProvider; only its position in the factory call does.
     */
    public static final class NationalHousingRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public NationalHousingRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      /**
       * Each call goes back to the core component's nationalHousingRepo() accessor and applies the
       * same non-null check as the other providers.
       */
      @Override
      public MortgageRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.nationalHousingRepo());
      }
    }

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

    public static final class MortgageReleaseRepoProvider implements Provider<MortgageReleaseRepo> {
      public final CoreComponent coreComponent;

      public MortgageReleaseRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MortgageReleaseRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageReleaseRepo());
      }
    }

    public static final class MortgageModificationRepoProvider implements Provider<MortgageModificationRepo> {
      public final CoreComponent coreComponent;

      public MortgageModificationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MortgageModificationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageModificationRepo());
      }
    }

    public static final class ApplicationPropertyRepoProvider implements Provider<ApplicationPropertyRepo> {
      public final CoreComponent coreComponent;

      public ApplicationPropertyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ApplicationPropertyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationPropertyRepo());
      }
    }

    public static final class MusatahaRegistrationRepoProvider implements Provider<MusatahaRegistrationRepo> {
      public final CoreComponent coreComponent;

      public MusatahaRegistrationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MusatahaRegistrationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.musatahaRegistrationRepo());
      }
    }

    public static final class OffPlanRepoProvider implements Provider<OffPlanRepo> {
      public final CoreComponent coreComponent;

      public OffPlanRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public OffPlanRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.offPlanRepo());
      }
    }

    public static final class CertificateRepoProvider implements Provider<CertificateRepo> {
      public final CoreComponent coreComponent;

      public CertificateRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CertificateRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.certificateRepo());
      }
    }

    public static final class DeveloperPermitsRepoProvider implements Provider<DeveloperPermitsRepo> {
      public final CoreComponent coreComponent;

      public DeveloperPermitsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DeveloperPermitsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.developerPermitsRepo());
      }
    }

    /**
     * The last adapter, supplying the final argument of the factory call in build().
     */
    public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
      public final CoreComponent coreComponent;

      public DirectoryRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      /**
       * Like every other get() here, this one does nothing until the view model factory asks for
       * the directory repository, and it throws if the core component returns null.
       */
      @Override
      public DirectoryRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.directoryRepo());
      }
    }
  }
}
