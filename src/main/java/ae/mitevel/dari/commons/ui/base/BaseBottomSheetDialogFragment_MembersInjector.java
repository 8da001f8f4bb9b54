/*
 * Sets the viewModel field of a BaseBottomSheetDialogFragment from a Provider of M. The binding
 * type B is carried only to match the fragment's generic signature and plays no part in injection.
 */
package ae.mitevel.dari.commons.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseBottomSheetDialogFragment_MembersInjector<B extends ViewDataBinding, M extends ViewModel> implements MembersInjector<BaseBottomSheetDialogFragment<B, M>> {
  public final Provider viewModelProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(Provider<M> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<B, M> instance) {
    // Each call takes one value from the provider and overwrites viewModel.
    instance.viewModel = (M) viewModelProvider.get();
  }
}
