/*
 * Binds the add-representative dialog's views to an AddRepresentativeViewModel and sends four
 * click sources back to it. The constructor maps 19 view slots from the root, passes 15 of them to
 * the superclass, creates the click callbacks and marks everything dirty. executeBindings applies
 * the fixed titles, hints, disabled states and listeners only on a full rebind (flag 0x2). It
 * re-applies the application-number text and group visibility on a full rebind or a view-model
 * change (flag 0x1). Clicks come back through the two _internalCallbackOnClick methods, keyed by
 * the source id given to each callback, and mDirtyFlags is guarded by synchronizing on this.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.drc.BR;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.drc.generated.callback.ButtonWithLoadingAnimationClickListener;
import ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentAddRepresentativeBindingImpl extends FragmentAddRepresentativeBinding implements ButtonWithLoadingAnimationClickListener.Listener, OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their binding indices
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array returned by mapBindings; slots 16–18
        // are not passed to the superclass constructor.
        sViewsWithIds.put(2131362490, 16);
        sViewsWithIds.put(2131362488, 17);
        sViewsWithIds.put(2131362871, 18);
    }

    // listeners
    public final ButtonWithLoadingAnimationClickListener mCallback15;
    /**
     * Source ids 1 and 2 use OnClickListener and arrive in _internalCallbackOnClick; ids 3 and 4
     * use ButtonWithLoadingAnimationClickListener and arrive in _internalCallbackOnClick1.
     */
    public final OnClickListener mCallback13;
    public final ButtonWithLoadingAnimationClickListener mCallback16;
    public final OnClickListener mCallback14;

    /**
     * Starts with every bit set so bindings count as pending before the constructor's
     * invalidateAll narrows the value to 2; bit 0x1 marks a view-model change and bit 0x2 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public FragmentAddRepresentativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 covers slot 0 for the root ConstraintLayout, slots 1–15 for the views
        // handed to the superclass and slots 16–18 for the extra ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentAddRepresentativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot holding that view type, and a layout that put a different
        // view there would throw ClassCastException here.
        super(bindingComponent, root, (InputFieldWithStates) (bindings[5]), (View) (bindings[2]), (Group) (bindings[4]), (TextView) (bindings[3]), (ButtonWithLoadingAnimation) (bindings[15]), (DropdownView) (bindings[14]), (InputFieldWithStates) (bindings[11]), (InputFieldWithStates) (bindings[10]), (InputFieldWithStates) (bindings[13]), (ButtonWithLoadingAnimation) (bindings[6]), (InputFieldWithStates) (bindings[8]), (InputFieldWithStates) (bindings[7]), (InputFieldWithStates) (bindings[9]), (InputFieldWithStates) (bindings[12]), (Toolbar) (bindings[1]));
        this.EIDInput.setTag(null);
        this.applicationIdBG.setTag(null);
        this.applicationIdGroup.setTag(null);
        this.applicationNumberTV.setTag(null);
        this.confirmBtn.setTag(null);
        this.dropdownRepresentativeType.setTag(null);
        this.eIDExpiryDateInput.setTag(null);
        this.eIDIssueDateInput.setTag(null);
        this.emailInput.setTag(null);
        this.fetchButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameArabicInput.setTag(null);
        this.nameEnglishInput.setTag(null);
        this.nationalityInput.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.toolbar.setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback15 = new ButtonWithLoadingAnimationClickListener(this, 3);
        // The second argument is the source id that the callback switches test, so changing it
        // means changing the matching case as well.
        mCallback13 = new OnClickListener(this, 1);
        mCallback16 = new ButtonWithLoadingAnimationClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 2);
        // Sets the flags to 2 and requests a rebind, so the first executeBindings installs the
        // listeners and fixed texts and also sets the application number, because the 0x3 mask
        // includes bit 0x2.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit is set, which lasts until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which is enough because every block in executeBindings
            // also runs when only bit 0x2 is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so only setViewModel or invalidateAll schedule a rebind.
        return false;
    }

    @Override
    public final void setViewModel(AddRepresentativeViewModel ViewModel) {
        // The field is written before the flag is raised so the rebind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 45 and then schedules the rebind.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing the flags under one lock means a setViewModel during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddRepresentativeViewModel viewModel = this.mViewModel;
        java.lang.String viewModelApplicationNumber = null;
        boolean viewModelApplicationNumberJavaLangObjectNull = false;
        // For example, after only setViewModel the flags are 0x1: 0x3 & 0x1 is non-zero, so the
        // number is read, and 0x2 & 0x1 is zero, so the fixed block below is skipped.
        if ((0x3L & dirtyFlags) != 0) {
            // With a null view model the number stays null, so the group is hidden and the text
            // view is given null.
            if (viewModel != null) {
                // read viewModel.applicationNumber
                viewModelApplicationNumber = viewModel.getApplicationNumber();
            }
            // viewModel.applicationNumber != null
            viewModelApplicationNumberJavaLangObjectNull = (viewModelApplicationNumber) != (null);
        }
        // These values do not read the view model, so they are applied only on a full rebind from
        // the constructor or invalidateAll.
        if ((0x2L & dirtyFlags) != 0) {
            this.EIDInput.setHint(this.EIDInput.getResources().getString(R.string.login_eid_hint));
            this.EIDInput.setTitle(this.EIDInput.getResources().getString(R.string.dispute_emirates_id_number));
            // A tap on the application-id background goes to source 2, which copies the text of
            // applicationNumberTV.
            this.applicationIdBG.setOnClickListener(this.mCallback14);
            ButtonWithLoadingAnimationBindingsKt.onClick(this.confirmBtn, this.mCallback16);
            this.dropdownRepresentativeType.setTitle(this.dropdownRepresentativeType.getResources().getString(R.string.dispute_representative_type));
            // Seven detail inputs are disabled here, and nothing in this class enables them again.
            this.eIDExpiryDateInput.setEnabled(false);
            this.eIDExpiryDateInput.setHint(this.eIDExpiryDateInput.getResources().getString(R.string.eid_expiry_date));
            this.eIDExpiryDateInput.setTitle(this.eIDExpiryDateInput.getResources().getString(R.string.eid_expiry_date));
            this.eIDIssueDateInput.setEnabled(false);
            this.eIDIssueDateInput.setHint(this.eIDIssueDateInput.getResources().getString(R.string.eid_issue_date));
            this.eIDIssueDateInput.setTitle(this.eIDIssueDateInput.getResources().getString(R.string.eid_issue_date));
            this.emailInput.setEnabled(false);
            this.emailInput.setHint(this.emailInput.getResources().getString(R.string.login_email_title));
            this.emailInput.setTitle(this.emailInput.getResources().getString(R.string.login_email_title));
            ButtonWithLoadingAnimationBindingsKt.onClick(this.fetchButton, this.mCallback15);
            this.nameArabicInput.setEnabled(false);
            this.nameArabicInput.setHint(this.nameArabicInput.getResources().getString(R.string.dispute_name_in_arabic));
            this.nameArabicInput.setTitle(this.nameArabicInput.getResources().getString(R.string.dispute_name_in_arabic));
            this.nameEnglishInput.setEnabled(false);
            this.nameEnglishInput.setHint(this.nameEnglishInput.getResources().getString(R.string.dispute_name_in_english));
            this.nameEnglishInput.setTitle(this.nameEnglishInput.getResources().getString(R.string.dispute_name_in_english));
            this.nationalityInput.setEnabled(false);
            this.nationalityInput.setHint(this.nationalityInput.getResources().getString(R.string.property_nationality));
            this.nationalityInput.setTitle(this.nationalityInput.getResources().getString(R.string.property_nationality));
            this.phoneNumberInput.setEnabled(false);
            this.phoneNumberInput.setHint(this.phoneNumberInput.getResources().getString(R.string.login_phone_title));
            this.phoneNumberInput.setTitle(this.phoneNumberInput.getResources().getString(R.string.login_phone_title));
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback13);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The group is shown whenever the number is non-null; an empty string still shows it,
            // with empty text.
            ViewBindingsKt.setVisible(this.applicationIdGroup, viewModelApplicationNumberJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.applicationNumberTV, viewModelApplicationNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeViewModel dialogViewModel = mViewModel;
                boolean dialogViewModelJavaLangObjectNull = false;
                // dialogViewModel != null
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                if (dialogViewModelJavaLangObjectNull) {
                    // dialogViewModel.dismiss()
                    dialogViewModel.dismiss();
                }
                break;
            }
            // Source 2 does not read the view model, so the copy works even before one is set.
            case 2: {
                TextView callbackArg = this.applicationNumberTV;
                TextViewExtensionsKt.copyText(callbackArg);
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        switch (sourceId) {
            // Source 3 belongs to the fetch button and calls fetch only when a view model is set.
            case 3: {
                // localize variables for thread safety
                ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeViewModel dialogViewModel = mViewModel;
                boolean dialogViewModelJavaLangObjectNull = false;
                // dialogViewModel != null
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                if (dialogViewModelJavaLangObjectNull) {
                    // dialogViewModel.fetch()
                    dialogViewModel.fetch();
                }
                break;
            }
            // Source 4 belongs to the confirm button and calls submit only when a view model is
            // set.
            case 4: {
                // localize variables for thread safety
                ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeViewModel dialogViewModel = mViewModel;
                boolean dialogViewModelJavaLangObjectNull = false;
                // dialogViewModel != null
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                if (dialogViewModelJavaLangObjectNull) {
                    // dialogViewModel.submit()
                    dialogViewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.viewModel id is accepted, and any other id returns false; a value that is
        // not an AddRepresentativeViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AddRepresentativeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
