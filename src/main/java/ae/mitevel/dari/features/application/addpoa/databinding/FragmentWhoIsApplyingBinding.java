/*
 * Declares the typed view fields and the view-model slot for the who-is-applying screen's data
 * binding; a concrete subclass fills the fields and implements setViewModel.
 */
package ae.mitevel.dari.features.application.addpoa.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWhoIsApplyingBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithLoadingAnimation nextBtn;

  @NonNull
  public final RecyclerView optionsRV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last set, including null.
   */
  protected WhoIsApplyingViewModel mViewModel;

  protected FragmentWhoIsApplyingBinding(Object _bindingComponent, View _root,
      ButtonWithLoadingAnimation nextBtn, RecyclerView optionsRV, Toolbar toolbar) {
    // The 0 is the count of observable local fields, so no observed properties trigger rebinding
    // for this binding.
    super(_bindingComponent, _root, 0);
    this.nextBtn = nextBtn;
    this.optionsRV = optionsRV;
    this.toolbar = toolbar;
  }

  @Nullable
  public WhoIsApplyingViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable WhoIsApplyingViewModel viewModel);
}
