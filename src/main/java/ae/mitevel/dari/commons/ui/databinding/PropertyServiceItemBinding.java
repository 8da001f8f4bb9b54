package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout holding a single text view. It declares no variables, so nothing is ever
 * bound into it.
 */
public abstract class PropertyServiceItemBinding extends ViewDataBinding {
    public static final int classInitFlag;
    public final AppCompatTextView textView;

    static {
        classInitFlag = 0;
    }

    public PropertyServiceItemBinding(Object _bindingComponent, View _root, AppCompatTextView appCompatTextView) {
        super(0, _root, _bindingComponent);
        this.textView = appCompatTextView;
    }
}
