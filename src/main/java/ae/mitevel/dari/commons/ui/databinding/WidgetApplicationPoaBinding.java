/*
 * Holds references to a layout's root view and to the LinearLayout that carries other information,
 * so callers can reach that container without lookups. getRoot hands back the stored root for the
 * ViewBinding contract.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationPoaBinding implements ViewBinding {

    public final View rootView;
    public final LinearLayout otherInfoLL;

    public WidgetApplicationPoaBinding ( View rootView,
            AppCompatTextView textView,
            AppCompatTextView secondTextView,
            LinearLayout otherInfoLL) {
        this.rootView = rootView;
        this.otherInfoLL = otherInfoLL;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
