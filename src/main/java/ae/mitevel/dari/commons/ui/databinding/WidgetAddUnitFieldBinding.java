/*
 * Keeps the views of an add-unit field widget: title, collapse image, header add text, the group
 * around it and the list of added properties. getRoot returns the root view given to the
 * constructor.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class WidgetAddUnitFieldBinding implements ViewBinding {
    public final RecyclerView addedPropertiesRV;
    public final ImageView collapseBtn;
    /**
     * Typed AppCompatTextView here, so the header add control is text rather than an image.
     */
    public final AppCompatTextView headerAddBtn;
    /**
     * ConstraintLayout Group, so showing or hiding it affects every view it references at once.
     */
    public final Group headerAddBtnGroup;
    public final View rootView;
    public final AppCompatTextView titleTV;

    public WidgetAddUnitFieldBinding(View rootView, RecyclerView addedPropertiesRV, ImageView collapseBtn, AppCompatTextView headerAddBtn, Group headerAddBtnGroup, AppCompatTextView clearAllBtn, AppCompatTextView titleTV) {
        this.rootView = rootView;
        this.addedPropertiesRV = addedPropertiesRV;
        this.collapseBtn = collapseBtn;
        this.headerAddBtn = headerAddBtn;
        this.headerAddBtnGroup = headerAddBtnGroup;
        this.titleTV = titleTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
