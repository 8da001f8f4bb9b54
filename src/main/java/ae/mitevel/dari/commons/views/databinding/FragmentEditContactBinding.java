/*
 * Holds typed references to the edit-primary-contact layout's views and to the bound
 * EditPrimaryContactViewModel, while a subclass implements setViewModel and the binding logic. The
 * view fields are final and set once in the constructor. mViewModel stays null until setViewModel
 * runs, and getViewModel returns it unchanged.
 */
package ae.mitevel.dari.commons.views.databinding;

import androidx.annotation.Nullable;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditContactBinding extends ViewDataBinding {
    public final ButtonWithLoadingAnimation BtnSubmit;
    public final AppCompatButton btnCancel;
    public final ConstraintLayout container;
    /**
     * The subclass disables eid, both name fields and nationality, leaving only email and phone
     * editable.
     */
    public final InputFieldWithStates eid;
    public final InputFieldWithStates email;
    public final InputFieldWithStates nameAR;
    public final InputFieldWithStates nameEN;
    public final InputFieldWithStates nationality;
    public final InputFieldWithStates phone;
    public final Toolbar toolbar;
    /**
     * A plain View rather than a widget; the subclass passes it in from an id-mapped slot.
     */
    public final View touchInterceptorView;
    public EditPrimaryContactViewModel mViewModel;

    public FragmentEditContactBinding(Object _bindingComponent, View _root,
        ButtonWithLoadingAnimation BtnSubmit, AppCompatButton btnCancel, ConstraintLayout container,
        InputFieldWithStates eid, InputFieldWithStates email, InputFieldWithStates nameAR,
        InputFieldWithStates nameEN, InputFieldWithStates nationality, InputFieldWithStates phone,
        Toolbar toolbar, View touchInterceptorView) {
        // The 1 reserves one local observable slot, which the subclass uses to watch the view
        // model's contact LiveData.
        super(_bindingComponent, _root, 1);
        this.BtnSubmit = BtnSubmit;
        this.btnCancel = btnCancel;
        this.container = container;
        this.eid = eid;
        this.email = email;
        this.nameAR = nameAR;
        this.nameEN = nameEN;
        this.nationality = nationality;
        this.phone = phone;
        this.toolbar = toolbar;
        this.touchInterceptorView = touchInterceptorView;
    }

    public abstract void setViewModel(EditPrimaryContactViewModel viewModel);

    @Nullable
    public EditPrimaryContactViewModel getViewModel() {
        return mViewModel;
    }
}
