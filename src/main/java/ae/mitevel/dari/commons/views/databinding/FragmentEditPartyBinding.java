/*
 * Declares the edit-party screen's view fields and its EditPartyViewModel variable, and leaves
 * setViewModel to a subclass. getViewModel returns the last value stored in mViewModel, which is
 * null before any is set.
 */
package ae.mitevel.dari.commons.views.databinding;

import androidx.annotation.Nullable;

import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyViewModel;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditPartyBinding extends ViewDataBinding {
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnSubmit;
    public final LinearLayout fieldsLL;
    public final Toolbar toolbar;
    public EditPartyViewModel mViewModel;

    public FragmentEditPartyBinding(Object _bindingComponent, View _root,
        AppCompatButton btnCancel, AppCompatButton btnSubmit, LinearLayout fieldsLL, Toolbar toolbar) {
        // Zero local observable slots, because this base expects no observed fields.
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.fieldsLL = fieldsLL;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(EditPartyViewModel viewModel);

    @Nullable
    public EditPartyViewModel getViewModel() {
        return mViewModel;
    }
}
