/*
 * Abstract data binding for a home directory row that keeps its two images, its title and
 * description text views, the root layout and the HomeDirectory item in mItem. setItem is left to
 * the subclass, which stores the item and schedules the text refresh.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.model.HomeDirectory;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeDirectoryBinding extends ViewDataBinding {
    public static final int classInitFlag;
    public final ImageView IVBG;
    public final ImageView IVImg;
    public final AppCompatTextView TVDesc;
    public final AppCompatTextView TVTitle;
    /**
     * Set only by setItem and may be null, in which case both texts are bound to null.
     */
    public HomeDirectory mItem;
    public final ConstraintLayout parentView;

    public abstract void setItem(HomeDirectory homeDirectory);

    static {
        classInitFlag = 0;
    }

    public RowHomeDirectoryBinding(Object _bindingComponent, View _root, ImageView iVBG, ImageView iVImg, AppCompatTextView tVDesc, AppCompatTextView tVTitle, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, 0);
        this.IVBG = iVBG;
        this.IVImg = iVImg;
        this.TVDesc = tVDesc;
        this.TVTitle = tVTitle;
        this.parentView = constraintLayout;
    }
}
