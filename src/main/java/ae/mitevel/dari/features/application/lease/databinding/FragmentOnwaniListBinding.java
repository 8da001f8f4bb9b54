/*
 * Declares the views of the Onwani address list layout (a submit button with a loading animation,
 * the address RecyclerView and a toolbar) and carries no binding variables, so the subclass only
 * sets the initial view state.
 */
package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOnwaniListBinding extends ViewDataBinding {
  @NonNull public final ButtonWithLoadingAnimation BtnSubmit;

  @NonNull public final RecyclerView onwaniAddressRecyclerView;

  @NonNull public final Toolbar toolbar;

  public FragmentOnwaniListBinding(Object _bindingComponent, View _root,
      ButtonWithLoadingAnimation BtnSubmit, RecyclerView onwaniAddressRecyclerView, Toolbar toolbar) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.BtnSubmit = BtnSubmit;
    this.onwaniAddressRecyclerView = onwaniAddressRecyclerView;
    this.toolbar = toolbar;
  }
}
