package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.di;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheetViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleChoiceWithSearchBottomSheetModule_ProvideViewModelFactory implements
    Factory<SingleChoiceWithSearchBottomSheetViewModel> {
  public final SingleChoiceWithSearchBottomSheetModule module;

  public SingleChoiceWithSearchBottomSheetModule_ProvideViewModelFactory(
      SingleChoiceWithSearchBottomSheetModule module) {
    this.module = module;
  }

  @Override
  public final SingleChoiceWithSearchBottomSheetViewModel get() {
    // Factory class generated for the module's inlined viewModel call
    SingleChoiceWithSearchBottomSheetViewModelFactory factory =
        new SingleChoiceWithSearchBottomSheetViewModelFactory(module);
    // Kept in module.getDialog()'s view model store, so a later request for the same class from that
    // dialog returns this instance without calling the factory again.
    SingleChoiceWithSearchBottomSheetViewModel model = new ViewModelProvider(module.getDialog(), factory)
        .get(SingleChoiceWithSearchBottomSheetViewModel.class);
    // A null view model fails here with an exception.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
