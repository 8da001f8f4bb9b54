/*
 * Declares the views and variables of the info dialog binding: four view references fixed at
 * construction, plus an InfoDialogViewModel and three strings. Subclasses set these through the
 * abstract setters, and the getters read them back. DialogInfoBindingImpl fills the view fields
 * and implements the setters.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.dialog.InfoDialogViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class  DialogInfoBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView closeBtn;
    public final AppCompatButton ctaBtn;
    public final AppCompatTextView descTV;
    public final AppCompatTextView titleTV;
    // variables
    public InfoDialogViewModel mViewModel;
    public String mDesc;
    public String mTitle;
    public String mCta;

    /**
     * Parameter order is close, cta, desc, title, and the implementation passes its binding slots
     * in this order.
     */
    public DialogInfoBinding(Object _bindingComponent, View _root
        , AppCompatImageView close, AppCompatButton cta, AppCompatTextView desc, AppCompatTextView title) {
        // A local field count of 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.closeBtn = close;
        this.ctaBtn = cta;
        this.descTV = desc;
        this.titleTV = title;
    }
    /**
     * Each implementation marks its own dirty bit and requests a rebind; the getters only return
     * the stored fields.
     */
    public abstract void setViewModel(@Nullable InfoDialogViewModel ViewModel);
    public abstract void setDesc(@Nullable String Desc);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setCta(@Nullable String Cta);

    @Nullable
    public InfoDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public String getDesc() {
        return mDesc;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getCta() {
        return mCta;
    }
}
