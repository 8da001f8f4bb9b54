/*
 * Builds a component that injects a ConfirmAppointmentViewModel into FragmentConfirmAppointment.
 * The builder needs both the module and a CoreComponent; build wraps CoreComponent's appointment
 * repository, key-value database and task repository in three providers, passes them with the
 * module to the view-model factory in that order, and caches the factory with DoubleCheck. inject
 * reads only that cached provider, so repeated injections from one component get the same view
 * model.
 */
package ae.mitevel.dari.features.appointment.success.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel;
import ae.mitevel.dari.features.appointment.success.FragmentConfirmAppointment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerConfirmAppointmentComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public ConfirmAppointmentModule confirmAppointmentModule;

    public CoreComponent coreComponent;

      public Builder confirmAppointmentModule(ConfirmAppointmentModule confirmAppointmentModule) {
          // A null module is rejected here with an exception, before build is reached.
          this.confirmAppointmentModule = Preconditions.checkNotNull(confirmAppointmentModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          // A null core component is likewise rejected as soon as it is set.
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public ConfirmAppointmentComponent build() {
      // Throws if either setter was skipped, so every provider below has a non-null module and
      // CoreComponent.
      Preconditions.checkBuilderRequirement(confirmAppointmentModule, ConfirmAppointmentModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      ConfirmAppointmentComponentImpl confirmAppointmentComponentImpl = new ConfirmAppointmentComponentImpl();
      // Each provider keeps only the CoreComponent and defers asking it for the dependency until
      // get is called.
      ConfirmAppointmentComponentImpl.AppointmentRepoProvider appointmentRepoProvider =
          new ConfirmAppointmentComponentImpl.AppointmentRepoProvider(coreComponent);
      ConfirmAppointmentComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider =
          new ConfirmAppointmentComponentImpl.KeyValueDataBaseProvider(coreComponent);
      ConfirmAppointmentComponentImpl.TaskRepoProvider taskRepoProvider =
          new ConfirmAppointmentComponentImpl.TaskRepoProvider(coreComponent);
      // The argument order must match the factory's constructor: module, appointment repository,
      // key-value database, then task repository.
      confirmAppointmentComponentImpl.provideViewModelProvider = DoubleCheck.provider(
          new ConfirmAppointmentModule_ProvideViewModelFactory(confirmAppointmentModule,
              appointmentRepoProvider, keyValueDataBaseProvider, taskRepoProvider));
      return confirmAppointmentComponentImpl;
    }
  }

  public static final class ConfirmAppointmentComponentImpl implements ConfirmAppointmentComponent {
    public Provider appointmentRepoProvider;

    public Provider keyValueDataBaseProvider;

    public Provider provideViewModelProvider;

    public Provider taskRepoProvider;

    @Override
    public void inject(FragmentConfirmAppointment fragment) {
      // Requires an instance made by build, the only place provideViewModelProvider is assigned.
      fragment.viewModel = (ConfirmAppointmentViewModel) provideViewModelProvider.get();
    }

    public static final class AppointmentRepoProvider implements Provider<AppointmentRepo> {
      public final CoreComponent coreComponent;

      public AppointmentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AppointmentRepo get() {
        // checkNotNullFromComponent throws if CoreComponent returns null for the repository.
        return Preconditions.checkNotNullFromComponent(coreComponent.appointmentRepo());
      }
    }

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

    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public TaskRepo get() {
        // Throws if CoreComponent returns no task repository, stopping view-model creation at that
        // point.
        return Preconditions.checkNotNullFromComponent(coreComponent.taskRepo());
      }
    }
  }
}
