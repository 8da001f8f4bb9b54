/*
 * Base binding for the search result row, holding the result text view, the radio button and the
 * String item. getItem reads the stored item, while setItem is left to the subclass, which also
 * schedules the rebind. inflate builds the row_search_item layout without attaching it to root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowSearchItemBinding extends ViewDataBinding {

    public final AppCompatTextView TVSearchResult;
    public final AppCompatRadioButton radioButton;

    public String mItem;

    public RowSearchItemBinding(Object obj, View component, AppCompatTextView tVSearchResult, AppCompatRadioButton radioButton) {
        // The 0 tells ViewDataBinding that this layout tracks no observable fields.
        super(obj, component, 0);
        this.TVSearchResult = tVSearchResult;
        this.radioButton = radioButton;
    }

    public abstract void setItem(@Nullable String str);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static RowSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return ViewDataBinding.<RowSearchItemBinding>inflateInternal(inflater, R.layout.row_search_item, root, false, null);
    }
}
