/*
 * Keeps the views of an application group header: title and description texts, a group action
 * text, a collapse image and a tags container. getRoot returns the root passed in.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationGroupTitleBinding implements ViewBinding {
    public final TextView TVDesc;
    /**
     * AppCompatTextView for the group-level action shown in the header.
     */
    public final AppCompatTextView TVGroupAction;
    public final ImageView collapseBtn;
    public final View rootView;
    /**
     * LinearLayoutCompat that holds tag views, so callers can add or remove tags as children.
     */
    public final LinearLayoutCompat tagsLL;
    public final TextView titleTV;

    public WidgetApplicationGroupTitleBinding(View rootView, TextView TVDesc, AppCompatTextView TVGroupAction, ImageView collapseBtn, LinearLayoutCompat tagsLL, TextView titleTV) {
        this.rootView = rootView;
        this.TVDesc = TVDesc;
        this.TVGroupAction = TVGroupAction;
        this.collapseBtn = collapseBtn;
        this.tagsLL = tagsLL;
        this.titleTV = titleTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
