package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The title and value text views of a detail row. The 0 passed to super means the binding tracks
 * no observable fields.
 */
public abstract class PropertyDetailsItemBinding extends ViewDataBinding {
    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvValue;

    public PropertyDetailsItemBinding(Object obj, View view, AppCompatTextView tvTitle,
            AppCompatTextView tvValue) {
        super(obj, view, 0);
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }
}
