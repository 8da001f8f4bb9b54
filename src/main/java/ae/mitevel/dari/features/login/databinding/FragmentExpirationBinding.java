/*
 * Declares the expiration screen's binding: two text views taken from the layout and the
 * view-model slot that a subclass fills through setViewModel.
 */
package ae.mitevel.dari.features.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExpirationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView BtnSubmit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVMessage;
    // variables
    @Bindable
    public ae.mitevel.dari.features.login.expiration.ExpirationViewModel mViewModel;

    public FragmentExpirationBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView BtnSubmit
        , androidx.appcompat.widget.AppCompatTextView TVMessage
    ) {
        // The 0 matches FragmentExpirationBindingImpl, which observes no fields and whose
        // onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.BtnSubmit = BtnSubmit;
        this.TVMessage = TVMessage;
    }
    public abstract void setViewModel(@Nullable ae.mitevel.dari.features.login.expiration.ExpirationViewModel ViewModel);

    @Nullable
    public ae.mitevel.dari.features.login.expiration.ExpirationViewModel getViewModel() {
        // Returns the last model stored by setViewModel, or null before one is set.
        return mViewModel;
    }
}
