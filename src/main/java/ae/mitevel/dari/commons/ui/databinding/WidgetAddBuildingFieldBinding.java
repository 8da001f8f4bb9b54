/*
 * Gives direct access to the views of an add-building field widget: a title, a collapse image,
 * header add and clear-all images, a body add view and a list of added properties. The two
 * constraint Groups let callers switch several views together, and getRoot returns the root passed
 * in.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class WidgetAddBuildingFieldBinding implements ViewBinding {
    public final View addBtn;
    /**
     * A ConstraintLayout Group, so its visibility applies to every view it references.
     */
    public final Group addBtnGroup;
    /**
     * RecyclerView that lists the properties already added.
     */
    public final RecyclerView addedPropertiesRV;
    public final ImageView collapseBtn;
    public final AppCompatImageView headerAddBtn;
    /**
     * Group whose visibility covers the header add control and the views grouped with it.
     */
    public final Group headerAddBtnGroup;
    public final AppCompatImageView headerClearAllBtn;
    public final View rootView;
    public final TextView titleTV;

    public WidgetAddBuildingFieldBinding(View rootView, View addBtn, Group addBtnGroup, RecyclerView addedPropertiesRV, ImageView collapseBtn, AppCompatImageView headerAddBtn, Group headerAddBtnGroup, AppCompatImageView headerClearAllBtn, TextView titleTV) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.addBtnGroup = addBtnGroup;
        this.addedPropertiesRV = addedPropertiesRV;
        this.collapseBtn = collapseBtn;
        this.headerAddBtn = headerAddBtn;
        this.headerAddBtnGroup = headerAddBtnGroup;
        this.headerClearAllBtn = headerClearAllBtn;
        this.titleTV = titleTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
