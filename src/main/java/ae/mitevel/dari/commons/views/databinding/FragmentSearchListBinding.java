/*
 * Declares the search list screen's views, a search button, the custom search view and the
 * toolbar, as final fields. It also holds a bindable view model slot that subclasses fill through
 * setViewModel. getViewModel returns the last value set, which is null until a view model is
 * assigned.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.search.SearchListViewModel;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton BtnSearch;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public SearchListViewModel mViewModel;

    public FragmentSearchListBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton BtnSearch, SearchView searchView
        , Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.BtnSearch = BtnSearch;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable SearchListViewModel viewModel);

    @Nullable
    public SearchListViewModel getViewModel() {
        return mViewModel;
    }
}
