/*
 * Builds the object graph that fills FragmentBookAppointment.viewModel. Builder collects a
 * CoreComponent and a BookAppointmentModule. build() requires both, wraps coreComponent in an
 * AppointmentRepoProvider, and hands that provider and the module to
 * BookAppointmentModule_ProvideViewModelFactory. The factory is wrapped with DoubleCheck, so one
 * component creates the view model at most once and gives the same instance to every inject call.
 */
package ae.mitevel.dari.features.appointment.book.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo;
import ae.mitevel.dari.features.appointment.book.BookAppointmentViewModel;
import ae.mitevel.dari.features.appointment.book.FragmentBookAppointment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerBookAppointmentComponent {

  public static final class BookAppointmentComponentImpl implements BookAppointmentComponent {

    public Provider<AppointmentRepo> appointmentRepoProvider;


    public Provider<BookAppointmentViewModel> provideViewModelProvider;

    @Override
    public final void inject(FragmentBookAppointment arg0) {
      // provideViewModelProvider is set only in build(), so inject must be called on a component
      // obtained from Builder.build().
      arg0.viewModel = provideViewModelProvider.get();
    }

    public static final class AppointmentRepoProvider implements Provider<AppointmentRepo> {
      public final CoreComponent coreComponent;

      public AppointmentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final AppointmentRepo get() {
        // Reads the repository from coreComponent on every get() and throws NullPointerException
        // if it returns null.
        return Preconditions.checkNotNullFromComponent(coreComponent.appointmentRepo());
      }
    }
  }

  public static Builder builder() {
      return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public BookAppointmentModule bookAppointmentModule;

      public Builder coreComponent(CoreComponent coreComponent) {
          // Setters throw NullPointerException on null at once; a setter that is never called is
          // caught only in build().
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder bookAppointmentModule(BookAppointmentModule bookAppointmentModule) {
          this.bookAppointmentModule = Preconditions.checkNotNull(bookAppointmentModule);
          return this;
      }

    public final BookAppointmentComponent build() {
      // build() throws IllegalStateException naming the class if either setter was skipped.
      Preconditions.checkBuilderRequirement(bookAppointmentModule, BookAppointmentModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);

      BookAppointmentComponentImpl component = new BookAppointmentComponentImpl();
      BookAppointmentComponentImpl.AppointmentRepoProvider appointmentRepoProvider = new BookAppointmentComponentImpl.AppointmentRepoProvider(coreComponent);
      component.provideViewModelProvider = DoubleCheck.provider(new BookAppointmentModule_ProvideViewModelFactory(bookAppointmentModule, appointmentRepoProvider));
      return component;
    }
  }
}
