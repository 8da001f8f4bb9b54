package ae.mitevel.dari.commons.views.bottomsheet.singlechoice.di;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.SingleChoiceBottomSheetViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleChoiceBottomSheetModule_ProvideViewModelFactory implements Factory<SingleChoiceBottomSheetViewModel> {
  public final SingleChoiceBottomSheetModule module;

  public SingleChoiceBottomSheetModule_ProvideViewModelFactory(
      SingleChoiceBottomSheetModule module) {
    this.module = module;
  }

  @Override
  public final SingleChoiceBottomSheetViewModel get() {
    // Factory class generated for the module's inlined viewModel call
    SingleChoiceBottomSheetViewModelFactory factory =
        new SingleChoiceBottomSheetViewModelFactory(module);
    // Scoped to module.getDialog(). If that dialog's store already holds this view model class, the
    // stored instance is returned and the factory is not called.
    SingleChoiceBottomSheetViewModel model = new ViewModelProvider(module.getDialog(), factory)
        .get(SingleChoiceBottomSheetViewModel.class);
    // Throws if a null view model comes back.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
