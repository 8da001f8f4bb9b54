/*
 * Declares the data-binding base for a logged-in home service row, exposing its image view and the
 * Service item that a subclass binds through setItem. inflate builds the row from
 * row_home_service_logged_in without attaching it to root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeServiceLoggedInBinding extends ViewDataBinding {

    public final ImageView IVImg;

    protected Service mItem;

    /**
     * Null until setItem has been called.
     */
    public final Service getItem() {
        return this.mItem;
    }

    public abstract void setItem(Service item);

    protected RowHomeServiceLoggedInBinding(Object _bindingComponent, View _root, ImageView img) {
        super(_bindingComponent, _root, 0);
        this.IVImg = img;
    }

    public static RowHomeServiceLoggedInBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (RowHomeServiceLoggedInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_home_service_logged_in, root, false, null);
    }
}
