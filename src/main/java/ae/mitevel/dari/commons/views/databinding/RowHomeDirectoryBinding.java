/*
 * Declares the data-binding base for a home directory row: two image views, two text views, the
 * parent ConstraintLayout and the bound HomeDirectory item. A generated subclass fills these in
 * and renders the item through the abstract setItem. inflate builds the row from
 * row_home_directory without attaching it.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.HomeDirectory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeDirectoryBinding extends ViewDataBinding {

    public final ImageView IVBG;

    public final ImageView IVImg;

    public final AppCompatTextView TVDesc;

    public final AppCompatTextView TVTitle;

    protected HomeDirectory mItem;

    public final ConstraintLayout parentView;

    /**
     * Returns the item passed to the last setItem, or null if none has been set.
     */
    public final HomeDirectory getItem() {
        return this.mItem;
    }

    public abstract void setItem(HomeDirectory item);

    protected RowHomeDirectoryBinding(Object _bindingComponent, View _root, ImageView bg, ImageView img, AppCompatTextView txtDesc, AppCompatTextView txtTitle, ConstraintLayout parentView) {
        super(_bindingComponent, _root, 0);
        this.IVBG = bg;
        this.IVImg = img;
        this.TVDesc = txtDesc;
        this.TVTitle = txtTitle;
        this.parentView = parentView;
    }

    /**
     * Because attachToParent is false, root only supplies layout parameters, and the caller must
     * add the returned root view itself.
     */
    public static RowHomeDirectoryBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (RowHomeDirectoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_home_directory, root, false, null);
    }
}
