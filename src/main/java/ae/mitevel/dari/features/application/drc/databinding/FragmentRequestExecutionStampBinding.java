/*
 * Holds the view references and the view-model slot for the request-execution-stamp screen and
 * leaves setViewModel to a subclass.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.swipeToRefresh.SwipeToRefreshMultiListener;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.RequestExecutionStampViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRequestExecutionStampBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once from the constructor, so the view references cannot
     * change after binding.
     */
    public final ButtonWithLoadingAnimation BtnSubmit;
    public final ConstraintLayout container;
    public final RecyclerView disputeCasesRecyclerView;
    public final EmptyView emptyView;
    public final SearchView searchView;
    public final ShimmerWrapper shimmerViewContainer;
    public final SwipeToRefreshMultiListener swipeToRefresh;
    public final Toolbar toolbar;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View touchInterceptorView;

    /**
     * Written by the subclass's setViewModel; getViewModel returns it as is and gives null until
     * one is set.
     */
    public RequestExecutionStampViewModel mViewModel;

    public FragmentRequestExecutionStampBinding(Object _bindingComponent, View _root, ButtonWithLoadingAnimation BtnSubmit, ConstraintLayout container, RecyclerView disputeCasesRecyclerView, EmptyView emptyView, SearchView searchView, ShimmerWrapper shimmerViewContainer, SwipeToRefreshMultiListener swipeToRefresh, Toolbar toolbar, View touchInterceptorView) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.BtnSubmit = BtnSubmit;
        this.container = container;
        this.disputeCasesRecyclerView = disputeCasesRecyclerView;
        this.emptyView = emptyView;
        this.searchView = searchView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
        this.touchInterceptorView = touchInterceptorView;
    }

    @Nullable
    public RequestExecutionStampViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(RequestExecutionStampViewModel viewModel);

}
