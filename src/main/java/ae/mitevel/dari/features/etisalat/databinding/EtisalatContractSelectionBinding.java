/*
 * Abstract view binding for the contract selection screen. It holds fixed references to a next
 * button with a loading animation, a cancel button, three radio buttons (digital, fixed and
 * mobile), a full-screen loading view and a toolbar, all handed in once through the constructor. A
 * concrete subclass supplies setViewModel, which decides how the view model reaches these views;
 * getViewModel only reads back the stored field.
 */
package ae.mitevel.dari.features.etisalat.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionViewModel;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class EtisalatContractSelectionBinding extends ViewDataBinding {

  @NonNull
  public final ButtonWithLoadingAnimation BtnNext;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final RadioButton btnDigital;

  @NonNull
  public final RadioButton btnFixed;

  @NonNull
  public final RadioButton btnMobile;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until a subclass implementation of setViewModel assigns it, so callers of
   * getViewModel must handle null.
   */
  public EtisalatSelectionViewModel mViewModel;

  public EtisalatContractSelectionBinding(Object _bindingComponent, View _root,
      ButtonWithLoadingAnimation BtnNext, AppCompatButton btnCancel, RadioButton btnDigital,
      RadioButton btnFixed, RadioButton btnMobile, LoadingFullScreenView fullScreenLoadingView,
      Toolbar toolbar) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked, so property changes
    // on the view model do not trigger rebinds by themselves.
    super(_bindingComponent, _root, 0);
    this.BtnNext = BtnNext;
    this.btnCancel = btnCancel;
    this.btnDigital = btnDigital;
    this.btnFixed = btnFixed;
    this.btnMobile = btnMobile;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.toolbar = toolbar;
  }

  @Nullable
  public EtisalatSelectionViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable EtisalatSelectionViewModel viewModel);
}
