/*
 * Declares the sub-services screen binding. It has two recycler lists, an optional empty view, a
 * loading overlay and a toolbar, plus the same three bindable variables as the main screen: view
 * model, loading flag and empty flag. Getters return the stored values; the abstract setters are
 * left to a subclass that marks dirty bits and rebinds.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.services.list.sub.SubServicesViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSubServicesBinding extends ViewDataBinding {
    /**
     * The only nullable view; code touching it needs a null check.
     */
    @Nullable
    public final EmptyView emptyView;
    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;
    @NonNull
    public final RecyclerView RVMainServices;
    @NonNull
    public final RecyclerView RVSubServices;

    /**
     * Written by the subclass setters, which also request a rebind. A direct write would leave the
     * views stale.
     */
    public SubServicesViewModel mViewModel;
    public Boolean mShowLoading;
    public Boolean mIsEmpty;

    @NonNull
    public final Toolbar toolbar;
    public FragmentSubServicesBinding(Object _bindingComponent, View _root,@NonNull RecyclerView RVMainServices,
    @NonNull RecyclerView RVSubServices, @Nullable EmptyView emptyView,
    @NonNull LoadingFullScreenView fullScreenLoadingView, @NonNull Toolbar toolbar
        ) {
        // Zero observable local fields, so the view model's own state never triggers
        // onFieldChange.
        super(_bindingComponent, _root, 0);
        this.RVMainServices = RVMainServices;
        this.RVSubServices = RVSubServices;
        this.emptyView = emptyView;
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.toolbar = toolbar;
    }

    @Nullable
    public SubServicesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SubServicesViewModel viewModel);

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
