/*
 * Produces RentPaymentRepoImp objects for Dagger, wiring a rent-payment data source together with
 * the application repo, both taken from providers held in final fields.
 */
package ae.mitevel.dari.core.repos.rentPayment;

import ae.mitevel.dari.core.remote.datasource.RentPaymentDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RentPaymentRepoImp_Factory implements Factory<RentPaymentRepoImp> {
  public final Provider<RentPaymentDataSource> dataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  /**
   * Assignment only; the providers stay unresolved until get() is invoked.
   */
  public RentPaymentRepoImp_Factory(Provider<RentPaymentDataSource> dataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public final RentPaymentRepoImp get() {
    // Two provider calls per invocation, the data source first, then a new repository instance.
    return new RentPaymentRepoImp(dataSourceProvider.get(), applicationRepoProvider.get());
  }
}
