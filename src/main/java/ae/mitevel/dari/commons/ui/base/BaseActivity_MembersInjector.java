/*
 * Injects an existing BaseActivity by asking the stored Provider for a view model and writing it
 * straight into the activity's viewModel field.
 */
package ae.mitevel.dari.commons.ui.base;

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
public final class BaseActivity_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseActivity<VM>> {
  public final Provider viewModelProvider;

  public BaseActivity_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseActivity<VM> instance) {
    // The field is a raw Provider, so this cast is unchecked; at runtime it is checked only
    // against the erased bound ViewModel.
    instance.viewModel = (VM) viewModelProvider.get();
  }
}
