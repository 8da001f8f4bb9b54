/*
 * Field-injects a BaseFragment by writing the value from a Provider of M into its viewModel field.
 * Since this class assigns the field directly, that field cannot be private in BaseFragment.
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
public final class BaseFragment_MembersInjector<B extends ViewDataBinding, M extends ViewModel> implements MembersInjector<BaseFragment<B, M>> {
  public final Provider viewModelProvider;

  public BaseFragment_MembersInjector(Provider<M> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseFragment<B, M> instance) {
    // One get() per injection.
    instance.viewModel = (M) viewModelProvider.get();
  }
}
