/*
 * Dagger Factory that builds ConfirmAppointmentViewModel by passing values from three providers to
 * the module's provideViewModel. The class keeps no instance of its own, so each get() reads the
 * providers again and calls the module again.
 */
package ae.mitevel.dari.features.appointment.success.di;

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmAppointmentModule_ProvideViewModelFactory implements Factory<ConfirmAppointmentViewModel> {
  public final ConfirmAppointmentModule module;

  public final Provider<AppointmentRepo> appointmentRepoProvider;

  public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  public final Provider<TaskRepo> taskRepoProvider;

  public ConfirmAppointmentModule_ProvideViewModelFactory(ConfirmAppointmentModule module,
      Provider<AppointmentRepo> appointmentRepoProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider, Provider<TaskRepo> taskRepoProvider) {
    this.module = module;
    this.appointmentRepoProvider = appointmentRepoProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    this.taskRepoProvider = taskRepoProvider;
  }

  @Override
  public ConfirmAppointmentViewModel get() {
    // Arguments are passed in provideViewModel's parameter order: appointment repo, key-value
    // store, then task repo. checkNotNullFromProvides throws if the module returns null, so the
    // failure shows up here and not in the fragment that receives the value.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(appointmentRepoProvider.get(), keyValueDatabaseProvider.get(), taskRepoProvider.get()));
  }
}
