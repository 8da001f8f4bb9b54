/*
 * Holds the phone screen's next button, phone input field and toolbar, passed in by a subclass; it
 * declares no variables and no setViewModel.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhoneBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton BtnNext;

    @NonNull
    public final InputFieldWithStates phoneInput;
    @NonNull
    public final Toolbar toolbar;

    public FragmentPhoneBinding(Object _bindingComponent, View _root
        , AppCompatButton BtnNext
        , InputFieldWithStates phoneInput
        , Toolbar toolbar
    ) {
        // The 0 fits a binding with no variables: no observed fields are expected.
        super(_bindingComponent, _root, 0);
        this.BtnNext = BtnNext;
        this.phoneInput = phoneInput;
        this.toolbar = toolbar;
    }
}
