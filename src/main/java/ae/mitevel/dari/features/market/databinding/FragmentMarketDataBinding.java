/*
 * Abstract data-binding holder for the market data screen. It keeps the full-screen loading view,
 * toolbar and web view resolved from the inflated layout, plus the view model variable. The
 * subclass in this package implements setViewModel, which stores the model and schedules a rebind.
 * getViewModel returns the last value set, or null until one is set.
 */
package ae.mitevel.dari.features.market.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.market.MarketDataViewModel;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketDataBinding extends ViewDataBinding {

    @NonNull
    public final LoadingFullScreenView fullScreenProgress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public MarketDataViewModel mViewModel;

    public FragmentMarketDataBinding(Object _bindingComponent, View _root, LoadingFullScreenView fullScreenProgress, Toolbar toolbar, WebView webView) {
        // The third argument is the number of observed local fields; zero means this binding
        // tracks no observable field changes.
        super(_bindingComponent, _root, 0);
        this.fullScreenProgress = fullScreenProgress;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Nullable
    public MarketDataViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MarketDataViewModel viewModel);
}
