/*
 * Binds the edit-primary-contact layout to an EditPrimaryContactViewModel. It observes the view
 * model's fetched contact LiveData and copies the eid and the Arabic and English names into
 * read-only input fields, and it sets fixed hints, titles and enabled states once. Submit is wired
 * through a Function0 callback that builds an update event from the view model's email and phone,
 * while cancel and the toolbar back button both post a dismiss event. Dirty bits in mDirtyFlags,
 * guarded by this object's lock, record a LiveData update, a new view model or a full rebind, and
 * executeBindings applies the matching parts.
 */
package ae.mitevel.dari.commons.views.databinding;


import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEditContactBindingImpl extends FragmentEditContactBinding implements ae.mitevel.dari.commons.views.generated.callback.Function0.Listener, ae.mitevel.dari.commons.views.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 10–14 are found by view id; slots 0–9 are found by layout tags, which the
        // constructor then clears.
        sViewsWithIds.put(2131362533, 10);
        sViewsWithIds.put(2131363067, 11);
        sViewsWithIds.put(2131362094, 12);
        sViewsWithIds.put(R.id.touchInterceptorView, 13);
        sViewsWithIds.put(2131362863, 14);
    }
    @Nullable
    public final ae.mitevel.dari.commons.views.generated.callback.Function0 mCallback2;
    @Nullable
    public final ae.mitevel.dari.commons.views.generated.callback.OnClickListener mCallback3;
    @Nullable
    public final ae.mitevel.dari.commons.views.generated.callback.OnClickListener mCallback1;

    public FragmentEditContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentEditContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[2]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[7]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[4]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[3]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[5]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[6]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            , (android.view.View) bindings[13]
            );
        this.BtnSubmit.setTag(null);
        this.btnCancel.setTag(null);
        this.container.setTag(null);
        this.eid.setTag(null);
        this.email.setTag(null);
        this.nameAR.setTag(null);
        this.nameEN.setTag(null);
        this.nationality.setTag(null);
        this.phone.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Submit uses a Function0 (id 2), handled by _internalCallbackInvoke. Cancel (id 3) and
        // back (id 1) use click listeners, handled by _internalCallbackOnClick.
        mCallback2 = new ae.mitevel.dari.commons.views.generated.callback.Function0(this, 2);
        mCallback3 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks (0x7 and 0x4), so the first pass sets the static text,
                // the listeners and the contact values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x7, so the next pass rereads fetchedContactLiveData from the
            // new view model and moves the observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered in executeBindings. A value change with fieldId 0
            // sets bit 0x1 and returns true, so a rebind follows; any other slot or fieldId is
            // declined.
            case 0 :
                // viewModel.fetchedContactLiveData changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxLifecycleLiveDataNull = false;
        java.lang.String viewModelFetchedContactLiveDataValueEid = null;
        ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelFetchedContactLiveData = null;
        ae.mitevel.dari.core.local.entity.user.PrimaryContact viewModelFetchedContactLiveDataGetValue = null;
        java.lang.String viewModelFetchedContactLiveDataValueNameEn = null;
        java.lang.String viewModelFetchedContactLiveDataValueNameAr = null;

        // Any bit triggers this branch. For example, a LiveData update (0x1) rereads the value and
        // refreshes the three texts without touching the static setup.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fetchedContactLiveData
                    viewModelFetchedContactLiveData = viewModel.fetchedContactLiveData;
                }



                // Points observation slot 0 at the current LiveData, replacing any earlier one;
                // with a null view model it passes null and observation stops. The LiveData
                // delivers updates only once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelFetchedContactLiveData);


                if (viewModelFetchedContactLiveData != null) {
                    // read viewModel.fetchedContactLiveData.getValue()
                    viewModelFetchedContactLiveDataGetValue = (ae.mitevel.dari.core.local.entity.user.PrimaryContact) viewModelFetchedContactLiveData.getValue();
                }
                // If the LiveData holds no contact yet, the three strings stay null and the fields
                // below are given null.
                androidxLifecycleLiveDataNull = (viewModelFetchedContactLiveDataGetValue) != (null);
                if (androidxLifecycleLiveDataNull) {




                    viewModelFetchedContactLiveDataValueNameEn = viewModelFetchedContactLiveDataGetValue.getNameEn();
                    viewModelFetchedContactLiveDataValueEid = viewModelFetchedContactLiveDataGetValue.getEid();
                    viewModelFetchedContactLiveDataValueNameAr = viewModelFetchedContactLiveDataGetValue.getNameAr();
                }
        }
        // Hints, titles, enabled states and listeners depend on no variable, so they are applied
        // only on a full rebind. eid, both names and nationality are disabled, while email and
        // phone stay editable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.BtnSubmit.setOnClickListener(mCallback2);
            this.btnCancel.setOnClickListener(mCallback3);
            this.eid.setHint(this.eid.getResources().getString(R.string.login_eid_hint));
            this.eid.setEnabled(false);
            this.eid.setTitle(this.eid.getResources().getString(R.string.dispute_emirates_id_number));
            this.email.setHint(this.email.getResources().getString(R.string.login_email_hint));
            this.email.setTitle(this.email.getResources().getString(R.string.login_email_title));
            this.nameAR.setEnabled(false);
            this.nameAR.setHint(this.nameAR.getResources().getString(R.string.dispute_name_in_arabic));
            this.nameAR.setTitle(this.nameAR.getResources().getString(R.string.dispute_name_in_arabic));
            this.nameEN.setHint(this.nameEN.getResources().getString(R.string.dispute_name_in_english));
            this.nameEN.setEnabled(false);
            this.nameEN.setTitle(this.nameEN.getResources().getString(R.string.dispute_name_in_english));
            this.nationality.setEnabled(false);
            this.nationality.setHint(this.nationality.getResources().getString(R.string.property_nationality));
            this.nationality.setTitle(this.nationality.getResources().getString(R.string.property_nationality));
            this.phone.setHint(this.phone.getResources().getString(R.string.login_phone_title));
            this.phone.setTitle(this.phone.getResources().getString(R.string.login_phone_title));
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Email and phone are not filled from the contact here; their values are read from the
            // view model only when submit is pressed.
            this.eid.setText(viewModelFetchedContactLiveDataValueEid);
            this.nameAR.setText(viewModelFetchedContactLiveDataValueNameAr);
            this.nameEN.setText(viewModelFetchedContactLiveDataValueNameEn);
        }
    }
    public final void _internalCallbackInvoke() {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel viewModel = mViewModel;



        // A tap before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Posts UpdateContactData only when both _email and _phone hold values; otherwise it
            // sets _event to null. For example, email set with phone null posts null.
            viewModel._event.setValue((((viewModel._email.getValue() != null && viewModel._phone.getValue() != null)) ? new ae.mitevel.dari.commons.views.editprimarycontact.EditContactEvent.UpdateContactData((java.lang.String) viewModel._email.getValue(), (java.lang.String) viewModel._phone.getValue()) : null));
        }
    }
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Cancel (3) and toolbar back (1) post the same Dismiss instance.
                    viewModel._event.setValue((ae.mitevel.dari.commons.views.editprimarycontact.EditContactEvent.Dismiss.INSTANCE));
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._event.setValue((ae.mitevel.dari.commons.views.editprimarycontact.EditContactEvent.Dismiss.INSTANCE));
                }
                break;
            }
        }
    }
    /**
     * Bit 0x1 means the contact LiveData changed, 0x2 means a view model was set and 0x4 means a
     * full rebind. invalidateAll in the constructor replaces this all-ones start value.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fetchedContactLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
