/*
 * Builds the dependency graph for the ad-pay screen. A Builder collects an AdPayModule, a
 * CoreComponent and an AnalyticComponent, checks that each one was supplied, and then wires one
 * view-model provider whose repositories come from the CoreComponent. The resulting
 * AdPayComponentImpl sets a FragmentAdPay's viewModel field each time inject is called. The
 * view-model provider is wrapped in DoubleCheck, so every injection through one component instance
 * receives the same AdPayViewModel.
 */
package ae.mitevel.dari.features.payment.adpay.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.WalletRepo;
import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.features.payment.adpay.AdPayViewModel;
import ae.mitevel.dari.features.payment.adpay.FragmentAdPay;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAdPayComponent {
    public static final class AdPayComponentImpl implements AdPayComponent {
        public Provider<PaymentRepo> paymentRepoProvider;

        /**
         * Assigned in Builder.build, and inject reads it, so the component must come from the
         * Builder before inject is called.
         */
        public Provider<AdPayViewModel> provideViewModelProvider;

        public Provider<WalletRepo> walletRepoProvider;

        @Override
        public final void inject(FragmentAdPay fragmentAdPay) {
            // The provider caches its first result, so injecting two fragments with one component
            // hands both the same view model.
            fragmentAdPay.viewModel = provideViewModelProvider.get();
        }

        /**
         * Adapts CoreComponent.paymentRepo() to a Provider so the view-model factory can ask for
         * the repository later; each get() asks the core component again instead of storing the
         * result.
         */
        public static final class PaymentRepoProvider implements Provider<PaymentRepo> {
            public final CoreComponent coreComponent;

            public PaymentRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PaymentRepo get() {
                // Throws NullPointerException if the core component returns null, so a missing
                // repository fails at the point of use.
                return Preconditions.checkNotNullFromComponent(coreComponent.paymentRepo());
            }
        }

        /**
         * The same on-demand adapter as PaymentRepoProvider, here for the wallet repository.
         */
        public static final class WalletRepoProvider implements Provider<WalletRepo> {
            public final CoreComponent coreComponent;

            public WalletRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final WalletRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.walletRepo());
            }
        }
    }


    /**
     * Callers must set all three dependencies on the returned Builder before calling build().
     */
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public AnalyticComponent analyticComponent;

        public AdPayModule adPayModule;

        public CoreComponent coreComponent;

        /**
         * Each setter rejects null at once and returns the Builder for chaining; calling a setter
         * again replaces the earlier value.
         */
        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder adPayModule(AdPayModule adPayModule) {
            this.adPayModule = Preconditions.checkNotNull(adPayModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * If any setter was skipped, this throws IllegalStateException naming the missing class;
         * the checks run in module, core, analytic order, so the first missing one is the one
         * reported.
         */
        public final AdPayComponent build() {
            Preconditions.checkBuilderRequirement(adPayModule, AdPayModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            AdPayComponentImpl adPayComponentImpl = new AdPayComponentImpl();
            // Both adapters share the one CoreComponent and go to the factory unresolved, so the
            // repositories are fetched only when the view model is first built.
            AdPayComponentImpl.PaymentRepoProvider paymentRepoProvider =
                    new AdPayComponentImpl.PaymentRepoProvider(coreComponent);
            AdPayComponentImpl.WalletRepoProvider walletRepoProvider =
                    new AdPayComponentImpl.WalletRepoProvider(coreComponent);
            // DoubleCheck makes the factory run at most once for this component.
            adPayComponentImpl.provideViewModelProvider = DoubleCheck.provider(
                    new AdPayModule_ProvideViewModelFactory(adPayModule, paymentRepoProvider, walletRepoProvider));
            return adPayComponentImpl;
        }
    }
}
