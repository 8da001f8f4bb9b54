/*
 * Keeps the checkbox of a boolean application field together with its root, which getRoot returns
 * unchanged.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationBooleanFieldBinding implements ViewBinding {
    public final AppCompatCheckBox checkbox;
    public final View rootView;

    public WidgetApplicationBooleanFieldBinding(View rootView, AppCompatCheckBox checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
