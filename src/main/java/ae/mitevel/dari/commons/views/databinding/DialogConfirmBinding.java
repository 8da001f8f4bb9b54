/*
 * Declares the views and variables of the confirmation dialog binding: five view references fixed
 * at construction, plus a ConfirmDialogViewModel and four strings. Subclasses set these through
 * the abstract setters, and the getters read them back. DialogConfirmBindingImpl fills the view
 * fields and implements the setters.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class  DialogConfirmBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView closeBtn;
    public final AppCompatButton confirmBtn;
    public final AppCompatTextView descTV;
    public final AppCompatButton dismissBtn;
    public final AppCompatTextView titleTV;
    // variables
    public ConfirmDialogViewModel mViewModel;
    public String mConfirm;
    public String mDesc;
    public String mTitle;
    public String mDismiss;

    /**
     * The parameters arrive in a different order from the fields (confirm, dismiss, close, desc,
     * title, then the binding component last), so callers must follow this order.
     */
    public DialogConfirmBinding(View _root, AppCompatButton confirm, AppCompatButton dismiss, AppCompatImageView close,
            AppCompatTextView desc, AppCompatTextView title, Object _bindingComponent) {
        // A local field count of 0 means the base class tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.closeBtn = close;
        this.confirmBtn = confirm;
        this.descTV = desc;
        this.dismissBtn = dismiss;
        this.titleTV = title;
    }
    /**
     * Each implementation of the setters marks its own dirty bit and requests a rebind; the
     * getters only return the stored field.
     */
    public abstract void setViewModel(@Nullable ConfirmDialogViewModel ViewModel);
    public abstract void setConfirm(@Nullable String Confirm);
    public abstract void setDesc(@Nullable String Desc);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setDismiss(@Nullable String Dismiss);

    @Nullable
    public ConfirmDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public String getConfirm() {
        return mConfirm;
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
    public String getDismiss() {
        return mDismiss;
    }
}
