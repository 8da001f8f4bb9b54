/*
 * Field-injects a BaseDialog. The constructor keeps a Provider for the view-model type, and
 * injectMembers pulls one value from it per call and assigns it to the dialog's viewModel field.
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
public final class BaseDialog_MembersInjector<B extends ViewDataBinding, M extends ViewModel> implements MembersInjector<BaseDialog<B, M>> {
  // Raw type; the unchecked cast in injectMembers relies on the constructor's Provider<M>
  // parameter.
  public final Provider viewModelProvider;

  public BaseDialog_MembersInjector(Provider<M> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseDialog<B, M> instance) {
    instance.viewModel = (M) viewModelProvider.get();
  }
}
