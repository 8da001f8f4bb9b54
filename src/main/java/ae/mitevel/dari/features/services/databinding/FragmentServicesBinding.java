/*
 * Defines the main services screen binding. It exposes the list, title, empty state, loading
 * overlay, search views and toolbar as final fields. It also holds three bindable variables: the
 * view model, a loading flag and an empty flag. The getters here return the stored values, while
 * the abstract setters are left to a subclass that also schedules a rebind.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.services.list.main.ServicesViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentServicesBinding extends ViewDataBinding {
    /**
     * May be null, unlike the other views, so callers need to check it before use.
     */
    @Nullable
    public final EmptyView emptyView;
    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;
    @NonNull
    public final ImageView searchAreaClick;
    @NonNull
    public final RecyclerView RVMainServices;
    @NonNull
    public final AppCompatTextView TVTitle;
    @NonNull
    public final SearchView searchView;

    /**
     * These are written only through the subclass setters, which also mark the matching dirty bit.
     * Assigning them directly would not refresh the views.
     */
    public ServicesViewModel mViewModel;
    public Boolean mShowLoading;
    public Boolean mIsEmpty;

    @NonNull
    public final Toolbar toolbar;
    public FragmentServicesBinding(Object _bindingComponent, View _root,@NonNull RecyclerView RVMainServices,
    @NonNull AppCompatTextView TVTitle,
    @Nullable EmptyView emptyView, @NonNull LoadingFullScreenView fullScreenLoadingView, @NonNull ImageView searchAreaClick, @NonNull SearchView searchView, @NonNull Toolbar toolbar
        ) {
        // Zero observable local fields, so changes inside the view model never reach
        // onFieldChange.
        super(_bindingComponent, _root, 0);
        this.RVMainServices = RVMainServices;
        this.TVTitle = TVTitle;
        this.emptyView = emptyView;
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.searchAreaClick = searchAreaClick;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Nullable
    public ServicesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ServicesViewModel viewModel);

    @Nullable
    public Boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setShowLoading(@Nullable Boolean showLoading);

    @Nullable
    public Boolean getIsEmpty() {
        return mIsEmpty;
    }

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

}
