/*
 * Holds the views of the professions list screen: a total-results label, an empty view, a
 * full-screen loading view, the profession RecyclerView and a search view. It also keeps three
 * nullable variables. Each getter returns the last value given to its abstract setter, which the
 * subclass implements by storing the value and scheduling a rebind.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.searchview.SearchView;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDirectoryProfessionsBinding extends ViewDataBinding {

    public final AppCompatTextView TVTotalResult;

    public final EmptyView emptyView;

    public final LoadingFullScreenView loadingView;

    public final RecyclerView professionRV;

    public final SearchView searchView;

    /**
     * A null showLoading or showEmpty is unboxed as false by the subclass's binding pass, and a
     * null count as 0.
     */
    public Boolean mShowLoading;

    public Boolean mShowEmpty;

    public Integer mTotalCount;

    public FragmentDirectoryProfessionsBinding(Object _bindingComponent, View _root, AppCompatTextView TVTotalResult, EmptyView emptyView, LoadingFullScreenView loadingView, RecyclerView professionRV, SearchView searchView) {
        super(_bindingComponent, _root, 0);
        this.TVTotalResult = TVTotalResult;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.professionRV = professionRV;
        this.searchView = searchView;
    }
    public Boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setShowLoading(Boolean showLoading);
    public Boolean getShowEmpty() {
        return mShowEmpty;
    }

    public abstract void setShowEmpty(Boolean showEmpty);
    public Integer getTotalCount() {
        return mTotalCount;
    }

    public abstract void setTotalCount(Integer totalCount);
}
