/*
 * Declares the data-binding base for a search result row, which exposes one text view,
 * TVSearchResult, and declares no bound variable.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowSearchItemBinding extends ViewDataBinding {

    public final AppCompatTextView TVSearchResult;

    protected RowSearchItemBinding(Object _bindingComponent, View _root, AppCompatTextView TVSearchResult) {
        super(_bindingComponent, _root, 0);
        this.TVSearchResult = TVSearchResult;
    }
}
