/*
 * Abstract view binding for the success screen, holding fixed references to a background view
 * behind the application id, a go-to-applications button, the text view showing the reference
 * value and a toolbar. The concrete subclass implements setViewModel and uses the stored view
 * model to fill the reference text.
 */
package ae.mitevel.dari.features.etisalat.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SuccessFragmentBinding extends ViewDataBinding {

  @NonNull
  public final View applicationIdBG;

  @NonNull
  public final AppCompatButton goToApplicationsButton;

  @NonNull
  public final TextView refValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  public EtisalatSelectionSuccessViewModel mViewModel;

  public SuccessFragmentBinding(Object _bindingComponent, View _root,
      View applicationIdBG, AppCompatButton goToApplicationsButton, TextView refValue,
      Toolbar toolbar) {
    // Zero observed local fields means only explicit setViewModel or invalidateAll calls schedule
    // a rebind.
    super(_bindingComponent, _root, 0);
    this.applicationIdBG = applicationIdBG;
    this.goToApplicationsButton = goToApplicationsButton;
    this.refValue = refValue;
    this.toolbar = toolbar;
  }

  @Nullable
  public EtisalatSelectionSuccessViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable EtisalatSelectionSuccessViewModel viewModel);
}
