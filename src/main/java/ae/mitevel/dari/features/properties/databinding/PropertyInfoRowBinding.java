package ae.mitevel.dari.features.properties.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Title and description text views of one info row, each set once.
 */
public abstract class PropertyInfoRowBinding extends ViewDataBinding {
    public static final int $r8$clinit = 0;
    public final TextView TVDesc;
    public final TextView TVPropertyInfoTitle;

    public PropertyInfoRowBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(0, view, obj);
        this.TVDesc = textView;
        this.TVPropertyInfoTitle = textView2;
    }
}
