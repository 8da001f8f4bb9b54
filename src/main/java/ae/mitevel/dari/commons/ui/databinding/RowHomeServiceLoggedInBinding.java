/*
 * Abstract data binding for a logged-in service row that holds an image view, a title text view
 * and the Service in mItem. setItem is declared for a subclass to implement, and the constructor
 * passes 0 local fields to the base binding.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.model.Service;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeServiceLoggedInBinding extends ViewDataBinding {
    public final ImageView IVImg;
    public Service mItem;
    public final AppCompatTextView tvTitle;
    public static final int classInitFlag;

    public abstract void setItem(Service service);

    static {
        classInitFlag = 0;
    }

    public RowHomeServiceLoggedInBinding(Object _bindingComponent, View _root, ImageView IVImg, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.IVImg = IVImg;
        this.tvTitle = tvTitle;
    }
}
