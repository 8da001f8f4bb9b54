/*
 * Builds AddCardViewModel for Dagger by combining the module instance with a PaymentRepo provider.
 * get resolves the repo, then delegates to the static provideViewModel, which calls the module
 * method.
 */
package ae.mitevel.dari.features.payment.add.di;

import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.features.payment.add.AddCardViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for {@link AddCardModule#provideViewModel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCardModule_ProvideViewModelFactory implements Factory<AddCardViewModel> {
    private final AddCardModule module;

    private final Provider<PaymentRepo> paymentRepoProvider;

    public AddCardModule_ProvideViewModelFactory(AddCardModule module,
            Provider<PaymentRepo> paymentRepoProvider) {
        this.module = module;
        this.paymentRepoProvider = paymentRepoProvider;
    }

    @Override
    public AddCardViewModel get() {
        // The repo is fetched from its provider on every call and is not cached in this factory.
        return provideViewModel(module, paymentRepoProvider.get());
    }

    public static AddCardViewModel provideViewModel(AddCardModule instance,
            PaymentRepo paymentRepo) {
        // A null returned by the module method makes checkNotNullFromProvides throw instead of
        // passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(paymentRepo));
    }
}
