/*
 * Declares typed references for the lease closure document screen plus the LeaseClosureViewModel
 * slot, which setViewModel, implemented by a subclass, must fill. The views are an application id
 * band (background view, group and number text), a cancel button, a field container, a loading
 * overlay and a toolbar.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLeaseClosureDocumentBinding extends ViewDataBinding {
  @NonNull
  public final View applicationIdBG;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * together.
   */
  @NonNull
  public final Group applicationIdGroup;

  @NonNull
  public final TextView applicationNumberTV;

  @NonNull
  public final AppCompatButton btnCancelContract;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  public LeaseClosureViewModel mViewModel;

  public FragmentLeaseClosureDocumentBinding(Object _bindingComponent, View _root,
      View applicationIdBG, Group applicationIdGroup,
      TextView applicationNumberTV, AppCompatButton btnCancelContract, LinearLayout fieldsLL,
      LoadingFullScreenView fullScreenLoadingView, Toolbar toolbar) {
    // One observable-field slot is reserved, the same as the contract review binding and unlike
    // the closure options dialog, which passes 0.
    super(_bindingComponent, _root, 1);
    this.applicationIdBG = applicationIdBG;
    this.applicationIdGroup = applicationIdGroup;
    this.applicationNumberTV = applicationNumberTV;
    this.btnCancelContract = btnCancelContract;
    this.fieldsLL = fieldsLL;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.toolbar = toolbar;
  }

  @Nullable
  public LeaseClosureViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable LeaseClosureViewModel viewModel);
}
