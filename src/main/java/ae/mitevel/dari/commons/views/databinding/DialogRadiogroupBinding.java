/*
 * Holds the views of the radio group dialog (a close image, confirm and dismiss buttons, a
 * description, a title and a RecyclerView of options) plus the RadioGroupDialogViewModel that a
 * subclass stores through setViewModel. Unlike the other text dialogs here, this binding declares
 * no string variables.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialogViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogRadiogroupBinding extends ViewDataBinding {

    // views
    public final ImageView closeBtn;
    public final AppCompatButton confirmBtn;
    public final AppCompatTextView descTV;
    public final AppCompatButton dismissBtn;
    /**
     * The options are shown in a RecyclerView rather than a fixed set of views.
     */
    public final RecyclerView optionsGroup;
    public final AppCompatTextView titleTV;
    // variables
    public RadioGroupDialogViewModel mViewModel;

    public DialogRadiogroupBinding(Object _bindingComponent, View _root
        , ImageView closeBtn, AppCompatButton confirmBtn, AppCompatTextView descTV, AppCompatButton dismissBtn, RecyclerView optionsGroup, AppCompatTextView titleTV) {
        // A local field count of 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.descTV = descTV;
        this.dismissBtn = dismissBtn;
        this.optionsGroup = optionsGroup;
        this.titleTV = titleTV;
    }
    /**
     * The implementation decides how storing the view model marks the binding for a rebind;
     * getViewModel only returns the stored field.
     */
    public abstract void setViewModel(@Nullable RadioGroupDialogViewModel ViewModel);

    @Nullable
    public RadioGroupDialogViewModel getViewModel() {
        return mViewModel;
    }
}
