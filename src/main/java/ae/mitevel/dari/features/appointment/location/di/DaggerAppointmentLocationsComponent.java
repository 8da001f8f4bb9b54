/*
 * Builds a component that injects an AppointmentLocationsViewModel into
 * FragmentAppointmentLocations. The builder needs both the module and a CoreComponent; build wraps
 * CoreComponent's appointment repository and key-value database in providers, passes them with the
 * module to the view-model factory, and caches that factory with DoubleCheck. inject then reads
 * the cached provider, so each component instance hands out one view model.
 */
package ae.mitevel.dari.features.appointment.location.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo;
import ae.mitevel.dari.features.appointment.location.AppointmentLocationsViewModel;
import ae.mitevel.dari.features.appointment.location.FragmentAppointmentLocations;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAppointmentLocationsComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AppointmentLocationsModule appointmentLocationsModule;

    public CoreComponent coreComponent;

      public Builder appointmentLocationsModule(AppointmentLocationsModule appointmentLocationsModule) {
          // A null module is rejected here with an exception, at the time of setting rather than
          // in build.
          this.appointmentLocationsModule = Preconditions.checkNotNull(appointmentLocationsModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public AppointmentLocationsComponent build() {
      // Throws if either setter was never called, so build cannot proceed with a missing module or
      // core component.
      Preconditions.checkBuilderRequirement(appointmentLocationsModule, AppointmentLocationsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      AppointmentLocationsComponentImpl appointmentLocationsComponentImpl = new AppointmentLocationsComponentImpl();
      // These providers hold only the CoreComponent and ask it for the dependency each time get is
      // invoked.
      AppointmentLocationsComponentImpl.AppointmentRepoProvider appointmentRepoProvider =
          new AppointmentLocationsComponentImpl.AppointmentRepoProvider(coreComponent);
      AppointmentLocationsComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider =
          new AppointmentLocationsComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // DoubleCheck memoizes the factory: the first get creates the view model and later gets
      // return that same instance.
      appointmentLocationsComponentImpl.provideViewModelProvider = DoubleCheck.provider(
          new AppointmentLocationsModule_ProvideViewModelFactory(appointmentLocationsModule,
              appointmentRepoProvider, keyValueDataBaseProvider));
      return appointmentLocationsComponentImpl;
    }
  }

  public static final class AppointmentLocationsComponentImpl implements AppointmentLocationsComponent {
    public Provider appointmentRepoProvider;

    public Provider keyValueDataBaseProvider;

    public Provider provideViewModelProvider;

    @Override
    public void inject(FragmentAppointmentLocations fragment) {
      // Requires an instance made by build, the only place provideViewModelProvider is assigned.
      fragment.viewModel = (AppointmentLocationsViewModel) provideViewModelProvider.get();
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
        // Throws in the same way if CoreComponent returns no key-value database.
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }
  }
}
