/*
 * Base binding for the ad-pay screen layout. It exposes the progress bar, the toolbar, the web
 * view and the AdPayViewModel, and the concrete subclass implements setViewModel and the
 * back-button wiring.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.payment.adpay.AdPayViewModel;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAdPayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; the subclass ignores back clicks while it is null.
   */
  @Bindable
  public AdPayViewModel mViewModel;

  @NonNull
  public final WebView webView;

  public FragmentAdPayBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, Toolbar toolbar, WebView webView) {
    // 0 means the layout has no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Nullable
  public AdPayViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable AdPayViewModel viewModel);
}
