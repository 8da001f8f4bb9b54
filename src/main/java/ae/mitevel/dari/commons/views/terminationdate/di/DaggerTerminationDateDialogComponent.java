/*
 * Builds the graph that fills a TerminateDateDialog's view model field. Only a
 * TerminationDateDialogModule is required; build checks that it is present, then wraps the
 * module's view model factory in DoubleCheck so the factory runs at most once per component.
 * inject pulls from that provider, so the dialog's view model is made on the first inject and
 * reused by any later inject on the same component.
 */
package ae.mitevel.dari.commons.views.terminationdate.di;

import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog;
import ae.mitevel.dari.commons.views.terminationdate.TerminationDateDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerTerminationDateDialogComponent {
  private DaggerTerminationDateDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public TerminationDateDialogModule terminationDateDialogModule;
    public Builder terminationDateDialogModule(TerminationDateDialogModule terminationDateDialogModule) {
      // A null argument is rejected at once with a NullPointerException.
      this.terminationDateDialogModule = Preconditions.checkNotNull(terminationDateDialogModule);
      return this;
    }


    public final TerminationDateDialogComponent build() {
      Preconditions.checkBuilderRequirement(terminationDateDialogModule, TerminationDateDialogModule.class);
      TerminationDateDialogComponentImpl terminationDateDialogComponentImpl = new TerminationDateDialogComponentImpl();
      // All wiring happens here, once; the returned component keeps no reference to the Builder or
      // its fields.
      terminationDateDialogComponentImpl.provideViewModelProvider = DoubleCheck.provider(new TerminationDateDialogModule_ProvideViewModelFactory(terminationDateDialogModule));
      return terminationDateDialogComponentImpl;
    }
  }

  public static final class TerminationDateDialogComponentImpl implements TerminationDateDialogComponent {

    public Provider<TerminationDateDialogViewModel> provideViewModelProvider;

    @Override
    public final void inject(TerminateDateDialog terminateDateDialog) {
      terminateDateDialog.viewModel = provideViewModelProvider.get();
    }
  }
}
