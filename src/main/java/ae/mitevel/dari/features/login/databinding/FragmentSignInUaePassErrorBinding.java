/*
 * Declares the binding of the UAE PASS error screen, which holds two buttons, a clickable toolbar
 * image, four nested bindings for the included error widgets, and the view-model slot. The
 * subclass fills the final fields and implements setViewModel.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignInUaePassErrorBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithLoadingAnimation BtnLoginGuest;

  @NonNull
  public final TextView BtnNeedHelp;

  /**
   * The subclass builds the four widget bindings from included layouts and checks each one for its
   * required child views before passing it here.
   */
  @NonNull
  public final WidgetUaePassFetchingProfileIssueBinding fetchingErrorView;

  @NonNull
  public final WidgetUaePassGeneralErrorBinding generalErrorView;

  @NonNull
  public final WidgetUaePassMultiProfileErrorBinding multiProfilesErrorView;

  @NonNull
  public final ImageView toolbar;

  @NonNull
  public final WidgetUaePassErrorNotUpgradedBinding upgradeErrorView;

  /**
   * The click handlers read this when a click arrives. It stays null until setViewModel is called.
   */
  @Bindable
  public UAEPassErrorViewModel mViewModel;

  public FragmentSignInUaePassErrorBinding(Object _bindingComponent, View _root,
      ButtonWithLoadingAnimation BtnLoginGuest, TextView BtnNeedHelp,
      WidgetUaePassFetchingProfileIssueBinding fetchingErrorView,
      WidgetUaePassGeneralErrorBinding generalErrorView,
      WidgetUaePassMultiProfileErrorBinding multiProfilesErrorView, ImageView toolbar,
      WidgetUaePassErrorNotUpgradedBinding upgradeErrorView) {
    // No observable fields are registered, which matches the subclass's onFieldChange returning
    // false.
    super(_bindingComponent, _root, 0);
    this.BtnLoginGuest = BtnLoginGuest;
    this.BtnNeedHelp = BtnNeedHelp;
    this.fetchingErrorView = fetchingErrorView;
    this.generalErrorView = generalErrorView;
    this.multiProfilesErrorView = multiProfilesErrorView;
    this.toolbar = toolbar;
    this.upgradeErrorView = upgradeErrorView;
  }

  public abstract void setViewModel(@Nullable UAEPassErrorViewModel viewModel);

  @Nullable
  public UAEPassErrorViewModel getViewModel() {
      return mViewModel;
  }
}
