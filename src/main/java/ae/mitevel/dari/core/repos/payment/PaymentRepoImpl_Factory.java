/*
 * Provides PaymentRepoImpl to Dagger by combining a local PaymentCardDao with a remote
 * PaymentDataSource. Each is pulled from a provider stored at construction.
 */
package ae.mitevel.dari.core.repos.payment;

import ae.mitevel.dari.core.local.dao.PaymentCardDao;
import ae.mitevel.dari.core.remote.datasource.PaymentDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentRepoImpl_Factory implements Factory<PaymentRepoImpl> {
  public final Provider<PaymentCardDao> cardsDaoProvider;

  public final Provider<PaymentDataSource> paymentRemoteProvider;

  public PaymentRepoImpl_Factory(Provider<PaymentCardDao> cardsDaoProvider,
      Provider<PaymentDataSource> paymentRemoteProvider) {
    this.cardsDaoProvider = cardsDaoProvider;
    this.paymentRemoteProvider = paymentRemoteProvider;
  }

  @Override
  public PaymentRepoImpl get() {
    // The card DAO is resolved and passed first, then the remote source, to match the repository
    // constructor. Every call yields a distinct repository.
    return new PaymentRepoImpl(cardsDaoProvider.get(), paymentRemoteProvider.get());
  }
}
