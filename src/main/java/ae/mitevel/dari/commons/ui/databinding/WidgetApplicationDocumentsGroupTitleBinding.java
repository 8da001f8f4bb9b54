/*
 * Keeps the views of a documents group header: collapse and icon images, title text and a status
 * text. getRoot returns the root passed in.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationDocumentsGroupTitleBinding implements ViewBinding {
    public final ImageView collapseBtn;
    public final ImageView icon;
    public final View rootView;
    public final TextView statusTV;
    public final TextView titleTV;

    public WidgetApplicationDocumentsGroupTitleBinding(View rootView, ImageView collapseBtn, ImageView icon, TextView renewRejectedTV, TextView titleTV) {
        this.rootView = rootView;
        this.collapseBtn = collapseBtn;
        this.icon = icon;
        // statusTV is filled from the parameter named renewRejectedTV, so the status view must be
        // passed in that position.
        this.statusTV = renewRejectedTV;
        this.titleTV = titleTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
