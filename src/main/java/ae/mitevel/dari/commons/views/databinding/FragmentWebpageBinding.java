/*
 * Declares the web page screen's views, a full screen loading view, the toolbar and a WebView,
 * plus a bindable view model slot that subclasses fill through setViewModel and getViewModel reads
 * back. The 1 passed to the base constructor reserves one observed local field, so a layout
 * expression can track changes in one observable value.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.commons.views.webpage.WebPageViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWebpageBinding extends ViewDataBinding {
    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final android.webkit.WebView webView;
    @Bindable
    public WebPageViewModel mViewModel;

    public FragmentWebpageBinding(Object _bindingComponent, View _root
        , LoadingFullScreenView fullScreenLoadingView, Toolbar toolbar
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, 1);
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable WebPageViewModel viewModel);

    @Nullable
    public WebPageViewModel getViewModel() {
        return mViewModel;
    }
}
