/*
 * Declares the view holder for the service search screen: three final references to a recycler
 * list, a search view and a text view. All three are supplied once by a subclass constructor.
 * setViewModel takes no argument here, so no model type is tied to this layout.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.commons.views.searchview.SearchView;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchServicesBinding extends ViewDataBinding {
    public final RecyclerView RVSearchResult;
    public final SearchView searchView;
    public final AppCompatTextView releventResultView;
    public abstract void setViewModel();
    public FragmentSearchServicesBinding(final Object _bindingComponent, final View _root,
        final RecyclerView RVSearchResult, final AppCompatTextView releventResultView,
        final SearchView searchView) {
        // The third argument is the number of observable local fields this binding watches; zero
        // means no observable field can trigger onFieldChange.
        super(_bindingComponent, _root, 0);
        this.RVSearchResult = RVSearchResult;
        this.releventResultView = releventResultView;
        this.searchView = searchView;
    }
}
