/*
 * Declares the bound views of the all-properties lease layout (a full-screen loading view, a
 * properties RecyclerView and a toolbar) together with an AllSelectedPropertiesViewModel slot,
 * leaving setViewModel and the binding work to the subclass.
 */
package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLeaseAllPropertiesBinding extends ViewDataBinding {
  @NonNull public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull public final RecyclerView propertiesRV;

  @NonNull public final Toolbar toolbar;

  /**
   * Written by setViewModel in the subclass and read when the back button is clicked, so it can be
   * null until set.
   */
  public AllSelectedPropertiesViewModel mViewModel;

  public FragmentLeaseAllPropertiesBinding(Object _bindingComponent, View _root,
      LoadingFullScreenView fullScreenLoadingView, RecyclerView propertiesRV, Toolbar toolbar) {
    // The 0 means this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.propertiesRV = propertiesRV;
    this.toolbar = toolbar;
  }

  @Nullable
  public AllSelectedPropertiesViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable AllSelectedPropertiesViewModel viewModel);
}
