/*
 * Declares the views of a projects list screen with a search view, plus three nullable @Bindable
 * values: a loading flag, an empty flag and a total count. It also declares a view model field.
 * Each value has a plain getter and an abstract setter, and the subclass setters are where changes
 * turn into view updates.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDirectoryProjectsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView TVTotalResult;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView projectsRV;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ShimmerWrapper shimmer;

    /**
     * Boxed Boolean, so it can be null as well as true or false; the same holds for mShowEmpty,
     * and mTotalCount is a nullable Integer.
     */
    @Bindable
    public Boolean mShowLoading;

    @Bindable
    public Boolean mShowEmpty;

    @Bindable
    public Integer mTotalCount;

    public FragmentDirectoryProjectsBinding(Object _bindingComponent, View _root,
            AppCompatTextView TVTotalResult, EmptyView emptyView, RecyclerView projectsRV,
            SearchView searchView, ShimmerWrapper shimmer) {
        // Zero observable local fields, so only the setters and rebind requests drive updates.
        super(_bindingComponent, _root, 0);
        this.TVTotalResult = TVTotalResult;
        this.emptyView = emptyView;
        this.projectsRV = projectsRV;
        this.searchView = searchView;
        this.shimmer = shimmer;
    }

    public ae.mitevel.dari.features.directory.projects.DirectoryProjectsViewModel mViewModel;

    public ae.mitevel.dari.features.directory.projects.DirectoryProjectsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ae.mitevel.dari.features.directory.projects.DirectoryProjectsViewModel viewModel);
    public Boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setShowLoading(@Nullable Boolean showLoading);
    public Boolean getShowEmpty() {
        return mShowEmpty;
    }

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);
    public Integer getTotalCount() {
        return mTotalCount;
    }

    public abstract void setTotalCount(@Nullable Integer totalCount);
}
