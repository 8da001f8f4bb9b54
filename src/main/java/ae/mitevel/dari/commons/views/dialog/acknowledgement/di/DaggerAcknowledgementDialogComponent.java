/*
 * Builds the acknowledgement dialog component. The Builder requires a module and wires a
 * single-instance view model provider from it, and the component's inject writes that view model
 * into the dialog's viewModel field. Because the provider is wrapped in DoubleCheck, every dialog
 * injected by one component instance receives the same view model, while a new component yields a
 * new one.
 */
package ae.mitevel.dari.commons.views.dialog.acknowledgement.di;

import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialog;
import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAcknowledgementDialogComponent {
  private DaggerAcknowledgementDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AcknowledgementDialogModule acknowledgementDialogModule;
    public Builder acknowledgementDialogModule(AcknowledgementDialogModule acknowledgementDialogModule) {
      // Rejects null right away, so a null module fails here rather than at build.
      this.acknowledgementDialogModule = Preconditions.checkNotNull(acknowledgementDialogModule);
      return this;
    }


    public AcknowledgementDialogComponent build() {
      // Throws IllegalStateException if acknowledgementDialogModule was never called.
      Preconditions.checkBuilderRequirement(acknowledgementDialogModule, AcknowledgementDialogModule.class);
      AcknowledgementDialogComponentImpl acknowledgementDialogComponentImpl = new AcknowledgementDialogComponentImpl();
      acknowledgementDialogComponentImpl.provideViewModelProvider = DoubleCheck.provider(new AcknowledgementDialogModule_ProvideViewModelFactory(acknowledgementDialogModule));
      return acknowledgementDialogComponentImpl;
    }
  }

  public static final class AcknowledgementDialogComponentImpl implements AcknowledgementDialogComponent {
    public Provider<AcknowledgementDialogViewModel> provideViewModelProvider;

    @Override
    public void inject(AcknowledgementDialog dialog) {
      // Field injection: inject must run before the dialog reads viewModel.
      dialog.viewModel = provideViewModelProvider.get();
    }
  }
}
