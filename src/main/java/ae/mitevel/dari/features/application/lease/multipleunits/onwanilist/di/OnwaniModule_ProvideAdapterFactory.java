/*
 * Supplies the Onwani list adapter by wrapping a new OnwaniListAdapter around the view model that
 * the module's fragment reports.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di;

import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniListAdapter;
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnwaniModule_ProvideAdapterFactory implements Factory<OnwaniListAdapter> {
  public final OnwaniModule module;

  public OnwaniModule_ProvideAdapterFactory(OnwaniModule module) {
    this.module = module;
  }

  @Override
  public final OnwaniListAdapter get() {
    // Each call constructs a fresh adapter. The cast throws ClassCastException if the fragment's
    // view model is some other type.
    return new OnwaniListAdapter((OnwaniViewModel) module.getFragment().getViewModel());
  }
}
