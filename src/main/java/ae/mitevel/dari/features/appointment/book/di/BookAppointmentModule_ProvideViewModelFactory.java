/*
 * Adapts `BookAppointmentModule.provideViewModel` to Dagger's `Factory`. On each `get`, it asks
 * its provider for an `AppointmentRepo` and passes it, with the module, to the static
 * `provideViewModel`. That method rejects a null result from the module.
 */
package ae.mitevel.dari.features.appointment.book.di;

import ae.mitevel.dari.core.repos.appointment.AppointmentRepo;
import ae.mitevel.dari.features.appointment.book.BookAppointmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookAppointmentModule_ProvideViewModelFactory implements Factory<BookAppointmentViewModel> {
  public final BookAppointmentModule module;

  public final Provider<AppointmentRepo> appointmentRepoProvider;

  public BookAppointmentModule_ProvideViewModelFactory(BookAppointmentModule module,
      Provider<AppointmentRepo> appointmentRepoProvider) {
    this.module = module;
    this.appointmentRepoProvider = appointmentRepoProvider;
  }

  @Override
  public BookAppointmentViewModel get() {
    return provideViewModel(module, appointmentRepoProvider.get());
  }

  public static BookAppointmentViewModel provideViewModel(BookAppointmentModule instance,
      AppointmentRepo appointmentRepo) {
    // `checkNotNullFromProvides` throws `NullPointerException` if the module's method returns
    // null, instead of handing null to the injected fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(appointmentRepo));
  }
}
