/*
 * Declares the views and the one view-model variable of the PMA type selection layout, and leaves
 * the setter to the generated subclass. The constructor stores views that are already resolved in
 * final fields. getViewModel returns whatever was last stored in mViewModel.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPmaTypeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithLoadingAnimation BtnNext;

  @NonNull
  public final AppCompatButton dismissBtn;

  @NonNull
  public final ApplicationGroupHeader headerView;

  @NonNull
  public final RecyclerView mainSubTypesRV;

  @NonNull
  public final Group pmaTypesGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView typesRV;

  /**
   * Public and not final so the subclass's setViewModel can assign it. It is null until set, and
   * the Impl checks it for null before each use.
   */
  public PMATypeSelectionViewModel mViewModel;

  public FragmentPmaTypeSelectionBinding(Object _bindingComponent, View _root,
      ButtonWithLoadingAnimation BtnNext, AppCompatButton dismissBtn,
      ApplicationGroupHeader headerView, RecyclerView mainSubTypesRV, Group pmaTypesGroup,
      Toolbar toolbar, RecyclerView typesRV) {
    // one observed local field
    super(_bindingComponent, _root, 1);
    this.BtnNext = BtnNext;
    this.dismissBtn = dismissBtn;
    this.headerView = headerView;
    this.mainSubTypesRV = mainSubTypesRV;
    this.pmaTypesGroup = pmaTypesGroup;
    this.toolbar = toolbar;
    this.typesRV = typesRV;
  }

  @Nullable
  public PMATypeSelectionViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Implemented by FragmentPmaTypeSelectionBindingImpl, which also flags the view model dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable PMATypeSelectionViewModel viewModel);
}
