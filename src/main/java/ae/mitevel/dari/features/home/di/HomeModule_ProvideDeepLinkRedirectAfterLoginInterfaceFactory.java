/*
 * Supplies the deep link redirect handler by going from the home fragment to its host activity and
 * returning that activity's view model when it implements the interface. It returns null when the
 * activity is not a BaseActivity, when its view model is null, or when the view model does not
 * implement the interface.
 */
package ae.mitevel.dari.features.home.di;

import ae.mitevel.dari.commons.ui.base.BaseActivity;
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkRedirectAfterLoginInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeModule_ProvideDeepLinkRedirectAfterLoginInterfaceFactory implements Factory<DeepLinkRedirectAfterLoginInterface> {
  public final HomeModule module;

  public HomeModule_ProvideDeepLinkRedirectAfterLoginInterfaceFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public final DeepLinkRedirectAfterLoginInterface get() {
    // requireActivity throws IllegalStateException if FragmentHome is not attached, so get must
    // only run while the fragment has a host activity.
    FragmentActivity activity = module.getFragmentHome().requireActivity();
    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
    ViewModel viewModel = baseActivity != null ? baseActivity.getViewModel() : null;
    // the host activity's view model serves as the interface when it implements it
    return viewModel instanceof DeepLinkRedirectAfterLoginInterface
        ? (DeepLinkRedirectAfterLoginInterface) viewModel : null;
  }
}
