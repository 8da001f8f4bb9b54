/*
 * Declares the add-contact screen's views as final fields, set once through the constructor, plus
 * the bindable AddPrimaryContactViewModel. The concrete binding implements setViewModel and wires
 * the views to the model. getViewModel returns the model last set, or null before any is set.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactViewModel;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddContactBinding extends ViewDataBinding {
    @NonNull
    public final ButtonWithLoadingAnimation BtnSubmit;
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final InputFieldWithStates eid;
    @NonNull
    public final InputFieldWithStates email;
    @NonNull
    public final InputFieldWithStates name;
    @NonNull
    public final InputFieldWithStates phone;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View touchInterceptorView;
    /**
     * Not final: setViewModel replaces it, and the concrete binding's click handlers read it each
     * time they fire.
     */
    @Bindable
    public AddPrimaryContactViewModel mViewModel;

    public FragmentAddContactBinding(Object _bindingComponent, View _root,
            ButtonWithLoadingAnimation BtnSubmit, AppCompatButton btnCancel,
            ConstraintLayout container, InputFieldWithStates eid, InputFieldWithStates email,
            InputFieldWithStates name, InputFieldWithStates phone, Toolbar toolbar,
            View touchInterceptorView) {
        // Passing 0 means no observable fields are tracked, so the concrete onFieldChange never
        // requests a rebind.
        super(_bindingComponent, _root, 0);
        this.BtnSubmit = BtnSubmit;
        this.btnCancel = btnCancel;
        this.container = container;
        this.eid = eid;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.toolbar = toolbar;
        this.touchInterceptorView = touchInterceptorView;
    }

    /**
     * Abstract so the concrete binding can pair storing the model with setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable AddPrimaryContactViewModel viewModel);

    @Nullable
    public AddPrimaryContactViewModel getViewModel() {
        return mViewModel;
    }
}
