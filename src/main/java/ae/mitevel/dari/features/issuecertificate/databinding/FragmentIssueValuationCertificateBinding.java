/*
 * Declares the binding base for the issue-valuation-certificate screen, holding its seven named
 * views and one bound view model. The constructor takes its arguments in a different order from
 * the field list: the root comes fourth and the binding component comes last. Callers must
 * therefore match the constructor's signature exactly rather than the field order.
 */
package ae.mitevel.dari.features.issuecertificate.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIssueValuationCertificateBinding extends ViewDataBinding {
  @NonNull
  public final Group applicationIdGroup;

  @NonNull
  public final TextView applicationIdTV;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final ButtonWithLoadingAnimation nextBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View touchInterceptorView;

  public IssueValuationCertificateViewModel mViewModel;

  public FragmentIssueValuationCertificateBinding(ButtonWithLoadingAnimation nextBtn,
      LoadingFullScreenView fullScreenLoadingView, Toolbar toolbar, View _root, View touchInterceptorView,
      LinearLayout fieldsLL, TextView applicationIdTV, Group applicationIdGroup, Object _bindingComponent) {
    // The 1 gives the subclass a single observable field slot, compared with four in the confirm
    // screen's binding.
    super(_bindingComponent, _root, 1);
    this.applicationIdGroup = applicationIdGroup;
    this.applicationIdTV = applicationIdTV;
    this.fieldsLL = fieldsLL;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.nextBtn = nextBtn;
    this.toolbar = toolbar;
    this.touchInterceptorView = touchInterceptorView;
  }

  @Nullable
  public IssueValuationCertificateViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable IssueValuationCertificateViewModel viewModel);
}
