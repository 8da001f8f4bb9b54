/*
 * Holds the views of the return/reject-contract screen: the reason field, feedback title,
 * terminate button, character counters and toolbar. It also keeps the current
 * ReturnRejectContractViewModel. A subclass constructor supplies the views once and they stay
 * final. Passing 0 to the parent declares no observed fields at this level, and setViewModel is
 * left abstract for the subclass to implement.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.approval.reject.ReturnRejectContractViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentReturnContractBinding extends ViewDataBinding {
  public final AppCompatEditText ETReason;

  public final AppCompatTextView TVFeedBackTitle;

  public final ButtonWithLoadingAnimation btnTerminate;

  public final AppCompatTextView charCount;

  public final AppCompatTextView maxChar;

  public final Toolbar toolbar;

  /**
   * mViewModel is public, and getViewModel returns it unchanged, so it reads null until a
   * subclass's setViewModel assigns it.
   */
  public ReturnRejectContractViewModel mViewModel;

  public FragmentReturnContractBinding(Object _bindingComponent, View _root,
      AppCompatEditText ETReason, AppCompatTextView TVFeedBackTitle,
      ButtonWithLoadingAnimation btnTerminate, AppCompatTextView charCount,
      AppCompatTextView maxChar, Toolbar toolbar) {
    // The 0 declares no observable local fields for this binding at this level.
    super(_bindingComponent, _root, 0);
    this.ETReason = ETReason;
    this.TVFeedBackTitle = TVFeedBackTitle;
    this.btnTerminate = btnTerminate;
    this.charCount = charCount;
    this.maxChar = maxChar;
    this.toolbar = toolbar;
  }

  @Nullable
  public ReturnRejectContractViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(ReturnRejectContractViewModel viewModel);
}
