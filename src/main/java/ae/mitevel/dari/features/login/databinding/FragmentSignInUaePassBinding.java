/*
 * Holds the SignInUAEPass layout's view references (a web view, its progress bar, a full-screen
 * loader and the toolbar) and the view-model slot that the concrete subclass sets.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.login.uaepass.SignInUAEPassViewModel;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignInUaePassBinding extends ViewDataBinding {
  @NonNull
  public final LoadingFullScreenView fullScreenProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Null until setViewModel runs. The toolbar's back click reads it when the click arrives.
   */
  @Bindable
  public SignInUAEPassViewModel mViewModel;

  public FragmentSignInUaePassBinding(Object _bindingComponent, View _root,
      LoadingFullScreenView fullScreenProgress, ProgressBar progress, Toolbar toolbar,
      WebView webView) {
    // Zero observed fields are registered, so no model property changes reach onFieldChange.
    super(_bindingComponent, _root, 0);
    this.fullScreenProgress = fullScreenProgress;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable SignInUAEPassViewModel viewModel);

  @Nullable
  public SignInUAEPassViewModel getViewModel() {
      return mViewModel;
  }
}
