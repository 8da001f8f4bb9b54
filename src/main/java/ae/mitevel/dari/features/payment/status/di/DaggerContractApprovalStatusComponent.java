/*
 * Builds the contract-approval-status screen's dependency graph. A builder takes a
 * ContractApprovalStatusModule and a CoreComponent, and build() creates seventeen small providers,
 * each pulling one repository or store out of the CoreComponent when its get() is called. All
 * seventeen go, in a fixed order, to the module's view model factory. That factory is wrapped so
 * the view model is created once per component and then reused. inject() assigns it straight into
 * the fragment's viewModel field, and both builder setters must be called before build().
 */
package ae.mitevel.dari.features.payment.status.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo;
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo;
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo;
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo;
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo;
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo;
import ae.mitevel.dari.features.payment.status.ContractApprovalStatusViewModel;
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerContractApprovalStatusComponent {

    /**
     * inject() relies on provideViewModelProvider, which the builder sets before returning the
     * instance, so components should be obtained through builder().build() rather than by
     * constructing this class directly.
     */
    public static final class ContractApprovalStatusComponentImpl implements ContractApprovalStatusComponent {
        public Provider DRCRepoProvider;
        public Provider applicationReviewRepoProvider;
        public Provider applicationsRepoProvider;
        public Provider documentsRepoProvider;
        public Provider keyValueDataBaseProvider;
        public Provider longLeaseMusatahaRepoProvider;
        public Provider mortgageModificationRepoProvider;
        public Provider mortgageReleaseRepoProvider;
        public Provider mortgageRepoProvider;
        public Provider musatahaRegistrationRepoProvider;
        public Provider nationalHousingRepoProvider;
        public Provider offPlanRepoProvider;
        public Provider propertyListRepoProvider;
        public Provider provideViewModelProvider;
        public Provider rentPaymentRepoProvider;
        public Provider taskRepoProvider;
        public Provider userRepoProvider;
        public Provider waiverMusatahaRepoProvider;

        @Override
        public final void inject(FragmentContractApprovalStatus fragmentContractApprovalStatus) {
            // Because the field is a raw Provider, get() returns Object and needs the cast.
            // DoubleCheck makes every call on one component return the same cached view model, so
            // two fragments injected from one component share that view model.
            fragmentContractApprovalStatus.viewModel = (ContractApprovalStatusViewModel) this.provideViewModelProvider.get();
        }

        /**
         * Every nested provider has this shape. It keeps the CoreComponent passed in at build time
         * and, on each get(), calls the matching CoreComponent method without caching anything
         * itself, so how long a repository lives and who shares it is decided by the
         * CoreComponent.
         */
        public static final class LongLeaseMusatahaRepoProvider implements Provider<LongLeaseToMusatahaRepo> {
            public final CoreComponent coreComponent;

            public LongLeaseMusatahaRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LongLeaseToMusatahaRepo get() {
                // checkNotNullFromComponent throws NullPointerException if the CoreComponent
                // returns null, so a missing binding fails at lookup instead of later inside the
                // view model.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.longLeaseMusatahaRepo());
            }
        }

        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PropertyRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.propertyListRepo());
            }
        }

        public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
            public final CoreComponent coreComponent;

            public DocumentsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DocumentsRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.documentsRepo());
            }
        }

        public static final class WaiverMusatahaRepoProvider implements Provider<WaiverMusatahaRepo> {
            public final CoreComponent coreComponent;

            public WaiverMusatahaRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final WaiverMusatahaRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.waiverMusatahaRepo());
            }
        }

        public static final class ApplicationsRepoProvider implements Provider<ApplicationsRepo> {
            public final CoreComponent coreComponent;

            public ApplicationsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationsRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.applicationsRepo());
            }
        }

        public static final class ApplicationReviewRepoProvider implements Provider<ApplicationReviewRepo> {
            public final CoreComponent coreComponent;

            public ApplicationReviewRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationReviewRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.applicationReviewRepo());
            }
        }

        /**
         * Unlike its neighbours, this provider hands out a KeyValueDatabase rather than a
         * repository, still fetched through the CoreComponent on every get().
         */
        public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
            public final CoreComponent coreComponent;

            public KeyValueDataBaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final KeyValueDatabase get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.keyValueDataBase());
            }
        }

        public static final class TaskRepoProvider implements Provider<TaskRepo> {
            public final CoreComponent coreComponent;

            public TaskRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final TaskRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.taskRepo());
            }
        }

        public static final class MusatahaRegistrationRepoProvider implements Provider<MusatahaRegistrationRepo> {
            public final CoreComponent coreComponent;

            public MusatahaRegistrationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final MusatahaRegistrationRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.musatahaRegistrationRepo());
            }
        }

        public static final class MortgageRepoProvider implements Provider<MortgageRepo> {
            public final CoreComponent coreComponent;

            public MortgageRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final MortgageRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.mortgageRepo());
            }
        }

        /**
         * Typed as Provider<MortgageRepo> just like MortgageRepoProvider but backed by
         * nationalHousingRepo(); the compiler cannot tell the two apart, only their argument
         * position in the factory call does.
         */
        public static final class NationalHousingRepoProvider implements Provider<MortgageRepo> {
            public final CoreComponent coreComponent;

            public NationalHousingRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final MortgageRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.nationalHousingRepo());
            }
        }

        public static final class DRCRepoProvider implements Provider<DRCRepo> {
            public final CoreComponent coreComponent;

            public DRCRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DRCRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.DRCRepo());
            }
        }

        public static final class MortgageModificationRepoProvider implements Provider<MortgageModificationRepo> {
            public final CoreComponent coreComponent;

            public MortgageModificationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final MortgageModificationRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.mortgageModificationRepo());
            }
        }

        public static final class UserRepoProvider implements Provider<UserRepo> {
            public final CoreComponent coreComponent;

            public UserRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final UserRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.userRepo());
            }
        }

        public static final class MortgageReleaseRepoProvider implements Provider<MortgageReleaseRepo> {
            public final CoreComponent coreComponent;

            public MortgageReleaseRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final MortgageReleaseRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.mortgageReleaseRepo());
            }
        }

        public static final class RentPaymentRepoProvider implements Provider<RentPaymentRepo> {
            public final CoreComponent coreComponent;

            public RentPaymentRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final RentPaymentRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.rentPaymentRepo());
            }
        }

        public static final class OffPlanRepoProvider implements Provider<OffPlanRepo> {
            public final CoreComponent coreComponent;

            public OffPlanRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final OffPlanRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.offPlanRepo());
            }
        }
    }


    public static Builder builder() {
        return new Builder();
    }
    /**
     * Collects the two required inputs. The setters return this, so they can be chained in any
     * order, and each rejects null immediately.
     */
    public static final class Builder {
        public ContractApprovalStatusModule contractApprovalStatusModule;
        public CoreComponent coreComponent;

        public Builder contractApprovalStatusModule(ContractApprovalStatusModule contractApprovalStatusModule) {
            // checkNotNull throws NullPointerException on a null argument, so the error surfaces
            // at the setter call rather than at build().
            this.contractApprovalStatusModule = Preconditions.checkNotNull(contractApprovalStatusModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Validates both inputs, then creates one provider per CoreComponent dependency and hands
         * them all to the view model factory; each call returns a fresh component with its own
         * view model cache.
         */
        public final ContractApprovalStatusComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming
            // ContractApprovalStatusModule or CoreComponent when the matching setter was skipped.
            Preconditions.checkBuilderRequirement(this.contractApprovalStatusModule, ContractApprovalStatusModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);

            ContractApprovalStatusComponentImpl impl = new ContractApprovalStatusComponentImpl();
            // All providers share the single CoreComponent given to the builder, so every
            // repository the view model receives comes from that one graph.
            ContractApprovalStatusComponentImpl.LongLeaseMusatahaRepoProvider provider = new ContractApprovalStatusComponentImpl.LongLeaseMusatahaRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.PropertyListRepoProvider provider1 = new ContractApprovalStatusComponentImpl.PropertyListRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.DocumentsRepoProvider provider2 = new ContractApprovalStatusComponentImpl.DocumentsRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.WaiverMusatahaRepoProvider provider3 = new ContractApprovalStatusComponentImpl.WaiverMusatahaRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.ApplicationsRepoProvider provider4 = new ContractApprovalStatusComponentImpl.ApplicationsRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.ApplicationReviewRepoProvider provider5 = new ContractApprovalStatusComponentImpl.ApplicationReviewRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.KeyValueDataBaseProvider provider6 = new ContractApprovalStatusComponentImpl.KeyValueDataBaseProvider(coreComponent);
            ContractApprovalStatusComponentImpl.TaskRepoProvider provider7 = new ContractApprovalStatusComponentImpl.TaskRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.MusatahaRegistrationRepoProvider provider8 = new ContractApprovalStatusComponentImpl.MusatahaRegistrationRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.MortgageRepoProvider provider9 = new ContractApprovalStatusComponentImpl.MortgageRepoProvider(coreComponent);
            // provider9 and provider10 both have the MortgageRepo type, so swapping them in the
            // factory call would still compile yet feed the national-housing repository where the
            // mortgage repository is expected.
            ContractApprovalStatusComponentImpl.NationalHousingRepoProvider provider10 = new ContractApprovalStatusComponentImpl.NationalHousingRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.DRCRepoProvider provider11 = new ContractApprovalStatusComponentImpl.DRCRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.MortgageModificationRepoProvider provider12 = new ContractApprovalStatusComponentImpl.MortgageModificationRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.UserRepoProvider provider13 = new ContractApprovalStatusComponentImpl.UserRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.MortgageReleaseRepoProvider provider14 = new ContractApprovalStatusComponentImpl.MortgageReleaseRepoProvider(coreComponent);
            ContractApprovalStatusComponentImpl.RentPaymentRepoProvider provider15 = new ContractApprovalStatusComponentImpl.RentPaymentRepoProvider(coreComponent);
            // Like every provider built here, this one is created eagerly but makes no
            // CoreComponent call until something invokes its get().
            ContractApprovalStatusComponentImpl.OffPlanRepoProvider provider16 = new ContractApprovalStatusComponentImpl.OffPlanRepoProvider(coreComponent);
            // The factory takes the module first and then provider through provider16 in exactly
            // this order, which must match its constructor. DoubleCheck.provider runs the factory
            // once under a lock on the first get() and returns that instance afterwards; for
            // example, three inject calls on one component yield one view model.
            impl.provideViewModelProvider = DoubleCheck.provider(new ContractApprovalStatusModule_ProvideViewModelFactory(contractApprovalStatusModule,
                    provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8,
                    provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16));
            // The returned component is ready for inject(). Calling build() again on the same
            // builder reuses the same module and CoreComponent but creates a separate view model
            // cache.
            return impl;
        }
    }
}
