/*
 * Exposes the loading overlay, tab strip and toolbar of the application manager layout as final
 * fields, each set once by the constructor.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentApplicationManagerBinding extends ViewDataBinding {
  @NonNull
  public final LoadingFullScreenView loadingView;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  public FragmentApplicationManagerBinding(Object _bindingComponent, View _root,
      LoadingFullScreenView loadingView, CustomTabLayout tabs,
      Toolbar toolbar) {
    // Passes zero as the observable field count because this layout binds no observable values;
    // only the three view handles are stored.
    super(_bindingComponent, _root, 0);
    this.loadingView = loadingView;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }
}
