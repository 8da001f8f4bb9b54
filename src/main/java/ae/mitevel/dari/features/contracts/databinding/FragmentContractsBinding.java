/*
 * Base binding for the contracts list screen: it holds the toolbar, tabs, search controls, list,
 * shimmer, empty views and the submit and cancel buttons, plus three variables, the showEmpty and
 * showLoading flags and the list view model. The empty search view is a nested binding of its own
 * included layout, and subclasses implement the three abstract setters.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.contracts.ContractsViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentContractsBinding extends ViewDataBinding {
    public final ButtonWithLoadingAnimation BtnSubmit;
    public final RecyclerView RVContracts;
    public final Group ctaGroup;
    public final EmptyView emptyView;
    /**
     * Nested binding for the included empty search layout, giving access to its description text
     * and search button.
     */
    public final EmptyContractsSearchBinding emptyViewSearch;
    public final CustomTabLayout mainTabs;
    /**
     * Boxed flags, so each stays null until its setter runs and its getter may return null.
     */
    public Boolean mShowEmpty;
    public Boolean mShowLoading;
    /**
     * List view model; null until setViewModel stores one.
     */
    public ContractsViewModel mViewModel;
    public final AppCompatButton prevCancel;
    public final View searchAreaClick;
    public final Group searchGroup;
    public final SearchView searchView;
    public final ShimmerWrapper shimmer;
    public final Toolbar toolbar;

    public FragmentContractsBinding(Object bindingComponent, View root, ButtonWithLoadingAnimation BtnSubmit2, RecyclerView RVContracts2, Group ctaGroup2, EmptyView emptyView2, EmptyContractsSearchBinding emptyViewSearch2, CustomTabLayout mainTabs2, AppCompatButton prevCancel2, View searchAreaClick2, Group searchGroup2, SearchView searchView2, ShimmerWrapper shimmer2, Toolbar toolbar2) {
        // Two observed field slots are reserved for the implementation's change tracking.
        super(bindingComponent, root, 2);
        this.BtnSubmit = BtnSubmit2;
        this.RVContracts = RVContracts2;
        this.ctaGroup = ctaGroup2;
        this.emptyView = emptyView2;
        this.emptyViewSearch = emptyViewSearch2;
        this.mainTabs = mainTabs2;
        this.prevCancel = prevCancel2;
        this.searchAreaClick = searchAreaClick2;
        this.searchGroup = searchGroup2;
        this.searchView = searchView2;
        this.shimmer = shimmer2;
        this.toolbar = toolbar2;
    }

    @Nullable
    public Boolean getShowEmpty() {
        return mShowEmpty;
    }

    public abstract void setShowEmpty(Boolean bool);

    @Nullable
    public Boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setShowLoading(Boolean bool);

    @Nullable
    public ContractsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ContractsViewModel contractsViewModel);
}
