/*
 * Declares typed references to the review screen's buttons, field container, loading overlay and
 * toolbar, plus the ApplicationReviewViewModel slot. A subclass implements setViewModel and must
 * store the model in mViewModel, which getViewModel returns unchanged.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithBottomSheet;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.approval.review.ApplicationReviewViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContractReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnInitApplication;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final ButtonWithBottomSheet btnRejectAndReturn;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs, so callers of getViewModel must handle null.
   */
  public ApplicationReviewViewModel mViewModel;

  public FragmentContractReviewBinding(Object _bindingComponent, View _root,
      AppCompatButton btnAccept, AppCompatButton btnInitApplication,
      AppCompatButton btnReject, ButtonWithBottomSheet btnRejectAndReturn, LinearLayout fieldsLL,
      LoadingFullScreenView fullScreenLoadingView, Toolbar toolbar) {
    // Passes 1 as the count of observable fields, which reserves one slot for a field whose
    // changes the subclass can observe.
    super(_bindingComponent, _root, 1);
    this.btnAccept = btnAccept;
    this.btnInitApplication = btnInitApplication;
    this.btnReject = btnReject;
    this.btnRejectAndReturn = btnRejectAndReturn;
    this.fieldsLL = fieldsLL;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.toolbar = toolbar;
  }

  @Nullable
  public ApplicationReviewViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable ApplicationReviewViewModel viewModel);
}
