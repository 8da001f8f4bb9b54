/*
 * Declares the verify dialog's single text view and its bindable desc string. The concrete binding
 * implements the setters; getDesc returns the last value set, or null until then.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVerifyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView descTV;
    @Bindable
    public String mDesc;

    public DialogVerifyBinding(Object _bindingComponent, View _root,
            AppCompatTextView descTV) {
        // Passing 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.descTV = descTV;
    }

    public abstract void setViewModel();

    /**
     * Left abstract so the concrete binding can record a dirty bit and request a rebind along with
     * storing the text.
     */
    public abstract void setDesc(@Nullable String desc);

    @Nullable
    public String getDesc() {
        return mDesc;
    }
}
