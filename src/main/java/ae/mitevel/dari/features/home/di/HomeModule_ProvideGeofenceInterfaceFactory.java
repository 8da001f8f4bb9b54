/*
 * Supplies the geofence interface from the home fragment's host activity: when that activity is a
 * BaseActivity whose view model implements GeofenceInterface, the view model itself is returned,
 * and otherwise the result is null.
 */
package ae.mitevel.dari.features.home.di;

import ae.mitevel.dari.cleverTapGeofence.utils.GeofenceInterface;
import ae.mitevel.dari.commons.ui.base.BaseActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeModule_ProvideGeofenceInterfaceFactory implements Factory<GeofenceInterface> {
  public final HomeModule module;

  public HomeModule_ProvideGeofenceInterfaceFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public final GeofenceInterface get() {
    // requireActivity throws IllegalStateException when the fragment has no host, so this must not
    // be resolved before FragmentHome is attached.
    FragmentActivity activity = module.getFragmentHome().requireActivity();
    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
    ViewModel viewModel = baseActivity != null ? baseActivity.getViewModel() : null;
    // the host activity's view model serves as the interface when it implements it
    return viewModel instanceof GeofenceInterface ? (GeofenceInterface) viewModel : null;
  }
}
