package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a search result row: a string shown in a text view, next to a radio button.
 */
public abstract class RowSearchItemBinding extends ViewDataBinding {

    public final AppCompatTextView TVSearchResult;
    public final AppCompatRadioButton radioButton;

    public String mItem;

    public RowSearchItemBinding(Object obj, View component, AppCompatTextView tVSearchResult, AppCompatRadioButton radioButton) {
        super(obj, component, 0);
        this.TVSearchResult = tVSearchResult;
        this.radioButton = radioButton;
    }

    /**
     * Null is accepted and passed through to the text view as is.
     */
    public abstract void setItem(@Nullable String str);

    @Nullable
    public String getItem() {
        return mItem;
    }
}
