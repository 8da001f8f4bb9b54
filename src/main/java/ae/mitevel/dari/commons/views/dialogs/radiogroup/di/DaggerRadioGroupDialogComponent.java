/*
 * Creates the Dagger component that puts a RadioGroupDialogViewModel into a RadioGroupDialog.
 * builder() collects one RadioGroupDialogModule, build() checks it and wires a memoized provider
 * around the module's factory, and inject copies the provided view model into the dialog's
 * viewModel field.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup.di;

import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialog;
import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialogViewModel;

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
public final class DaggerRadioGroupDialogComponent {
  private DaggerRadioGroupDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public RadioGroupDialogModule radioGroupDialogModule;
    public Builder radioGroupDialogModule(RadioGroupDialogModule radioGroupDialogModule) {
      // Null is refused with NullPointerException at this setter.
      this.radioGroupDialogModule = Preconditions.checkNotNull(radioGroupDialogModule);
      return this;
    }


    public final RadioGroupDialogComponent build() {
      Preconditions.checkBuilderRequirement(this.radioGroupDialogModule, RadioGroupDialogModule.class);
      RadioGroupDialogModule radioGroupDialogModule = this.radioGroupDialogModule;
      RadioGroupDialogComponentImpl impl = new RadioGroupDialogComponentImpl();
      // DoubleCheck runs the underlying factory on the first get only; after that this component
      // returns the stored view model without consulting the dialog's ViewModelStore again.
      impl.provideViewModelProvider = DoubleCheck.provider(new RadioGroupDialogModule_ProvideViewModelFactory(radioGroupDialogModule));
      return impl;
    }
  }

  public static final class RadioGroupDialogComponentImpl implements RadioGroupDialogComponent {
    public Provider provideViewModelProvider;

    @Override
    public final void inject(RadioGroupDialog fragment) {
      // Cast from the raw Provider's Object result; the lookup happens on the first inject, so the
      // dialog the module refers to must already exist by then.
      fragment.viewModel = (RadioGroupDialogViewModel) provideViewModelProvider.get();
    }
  }
}
