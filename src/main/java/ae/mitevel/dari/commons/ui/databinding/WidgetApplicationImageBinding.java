/*
 * Keeps a single icon image for an application image widget, with the root that getRoot returns.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationImageBinding implements ViewBinding {
    public final ImageView IVIcon;
    public final View rootView;

    public WidgetApplicationImageBinding(View rootView, ImageView IVIcon) {
        this.rootView = rootView;
        this.IVIcon = IVIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
