/*
 * Holds the views and variables of a my-profile layout: an app bar with a collapsing toolbar, a
 * loading overlay, a web view, a list and an included header layout. The constructor stores each
 * argument in its field. The abstract setters for the User and the MyProfileViewModel leave it to
 * a subclass to apply them.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.commons.ui.model.User;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.myprofile.MyProfileViewModel;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final LoadingFullScreenView fullScreenLoadingView;

    public final WebView logoutWebView;

    /**
     * Nested binding for the included header layout, so the header's views are reached through
     * this object rather than held here directly.
     */
    public final WidgetProfileHeaderBinding profileHeader;

    public final RecyclerView profileItemsRV;

    public final Toolbar toolbar;

    public final CollapsingToolbarLayout toolbarLayout;

    public User mUser;

    public MyProfileViewModel mViewModel;


    public FragmentMyProfileBinding(Object obj, View view, AppBarLayout appBarLayout, LoadingFullScreenView loadingFullScreenView, WebView webView, WidgetProfileHeaderBinding widgetProfileHeaderBinding, RecyclerView recyclerView, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout) {
        // Reserves one local observable slot, unlike the edit-profile binding's zero, for a
        // subclass to register a change source in.
        super(obj, view, 1);
        this.appBar = appBarLayout;
        this.fullScreenLoadingView = loadingFullScreenView;
        this.logoutWebView = webView;
        this.profileHeader = widgetProfileHeaderBinding;
        this.profileItemsRV = recyclerView;
        this.toolbar = toolbar;
        this.toolbarLayout = collapsingToolbarLayout;
    }
    public User getUser() {
        return mUser;
    }

    public abstract void setUser(User user);
    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MyProfileViewModel myProfileViewModel);
}
