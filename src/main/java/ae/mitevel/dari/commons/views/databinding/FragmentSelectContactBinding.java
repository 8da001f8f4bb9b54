/*
 * Declares the views of the primary contact selection screen as final fields the constructor sets
 * once. They include a contacts list, action buttons, text views for the current contact and a
 * check box. The class also holds a bindable view model slot that subclasses fill through
 * setViewModel and getViewModel reads back.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactViewModel;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelectContactBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton BtnSelect;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVNationality;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contactsRV;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * This is a ConstraintLayout Group, so a visibility set on it applies to every view it
     * references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group currentSelectedGRP;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton discardBtn;
    @NonNull
    public final android.widget.TextView nameTV;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox primaryLessorCheck;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmiratesId;
    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns whatever is stored.
     */
    @Bindable
    public SelectPrimaryContactViewModel mViewModel;

    public FragmentSelectContactBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton BtnSelect, androidx.appcompat.widget.AppCompatTextView TVNationality
        , androidx.recyclerview.widget.RecyclerView contactsRV
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.Group currentSelectedGRP
        , androidx.appcompat.widget.AppCompatButton discardBtn, android.widget.TextView nameTV
        , com.google.android.material.checkbox.MaterialCheckBox primaryLessorCheck
        , Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView tvEmiratesId) {
        // The 3 passed to the base constructor reserves three observed local fields, so layout
        // expressions can react to changes in up to three observable values.
        super(_bindingComponent, _root, 3);
        this.BtnSelect = BtnSelect;
        this.TVNationality = TVNationality;
        this.contactsRV = contactsRV;
        this.container = container;
        this.currentSelectedGRP = currentSelectedGRP;
        this.discardBtn = discardBtn;
        this.nameTV = nameTV;
        this.primaryLessorCheck = primaryLessorCheck;
        this.toolbar = toolbar;
        this.tvEmiratesId = tvEmiratesId;
    }
    public abstract void setViewModel(@Nullable SelectPrimaryContactViewModel viewModel);

    @Nullable
    public SelectPrimaryContactViewModel getViewModel() {
        return mViewModel;
    }
}
