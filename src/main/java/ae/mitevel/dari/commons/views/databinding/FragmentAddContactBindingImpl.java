/*
 * Binds the add-contact form to an AddPrimaryContactViewModel. The constructor maps nine view
 * slots, creates two click callbacks and one Function0 callback, and schedules a full rebind. On
 * that full rebind only, executeBindings attaches the callbacks and fills each input field's hint
 * and title from string resources. Cancel and the toolbar's back button post
 * AddContactEvent.Dismiss to the view model's _event, and the submit callback calls submit(). Each
 * callback reads the current view model when it fires and does nothing if none is set.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.addprimarycontact.AddContactEvent;
import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactViewModel;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.generated.callback.Function0;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAddContactBindingImpl extends FragmentAddContactBinding implements OnClickListener.Listener, Function0.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slot 8 is found by id. Slots 0 to 7 are the container, toolbar, four input fields
        // and two buttons, whose tags the constructor clears.
        sViewsWithIds.put(R.id.touchInterceptorView, 8);
    }

    // flag 0 (0x1L): viewModel, flag 1 (0x2L): full rebind
    public long mDirtyFlags = -1;

    public FragmentAddContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array; the private constructor casts each slot to the type
        // the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentAddContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ButtonWithLoadingAnimation) bindings[6]
            , (AppCompatButton) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (InputFieldWithStates) bindings[2]
            , (InputFieldWithStates) bindings[5]
            , (InputFieldWithStates) bindings[3]
            , (InputFieldWithStates) bindings[4]
            , (Toolbar) bindings[1]
            , (View) bindings[8]
            );
        this.BtnSubmit.setTag(null);
        this.btnCancel.setTag(null);
        this.container.setTag(null);
        this.eid.setTag(null);
        this.email.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.toolbar.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be retrieved from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        // Source id 1 is the toolbar back button and 3 is cancel; both come back through
        // _internalCallbackOnClick. The submit callback is a Function0 with id 2 and reports
        // through _internalCallbackInvoke instead.
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new Function0(this, 2);
        // Sets the full-rebind bit, so the first executeBindings wires every listener and text.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1 viewModel bit; executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the viewModel id, the same one setViewModel passes to notifyPropertyChanged. Any
        // other id returns false.
        if (45 == variableId) {
            setViewModel((AddPrimaryContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AddPrimaryContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x1 is never tested by executeBindings. A model change alters nothing on screen
        // because the handlers read mViewModel at click time.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set by later setter calls for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners, hints and titles are set only on a full rebind, so they are applied once per
        // invalidateAll and not on a view model change. Each string is read from the field's own
        // resources.
        if ((dirtyFlags & 0x2L) != 0) {
            // The submit button gets the Function0 callback, so its taps reach
            // _internalCallbackInvoke rather than _internalCallbackOnClick.
            this.BtnSubmit.setOnClickListener(mCallback22);
            this.btnCancel.setOnClickListener(mCallback23);
            this.eid.setHint(this.eid.getResources().getString(R.string.login_eid_hint));
            this.eid.setTitle(this.eid.getResources().getString(R.string.dispute_emirates_id_number));
            this.email.setHint(this.email.getResources().getString(R.string.login_email_hint));
            this.email.setTitle(this.email.getResources().getString(R.string.login_email_title));
            // The name field's strings come from the commons views module's R class, while the
            // other fields use the R imported here.
            this.name.setHint(this.name.getResources().getString(ae.mitevel.dari.commons.views.R.string.name));
            this.name.setTitle(this.name.getResources().getString(ae.mitevel.dari.commons.views.R.string.name));
            // The phone field uses the same string for both hint and title.
            this.phone.setHint(this.phone.getResources().getString(R.string.login_phone_title));
            this.phone.setTitle(this.phone.getResources().getString(R.string.login_phone_title));
            // The back button is wired through the toolbar binding helper with source id 1, so it
            // behaves like cancel.
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback21);
        }
    }
    // callback impls
    public final OnClickListener mCallback23;
    public final OnClickListener mCallback21;

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
      switch(sourceId) {
        // Cancel, source 3, posts the shared Dismiss instance; with no view model set, the click
        // is ignored.
        case 3: {
            // localize variables for thread safety
            AddPrimaryContactViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel._event.setValue(AddContactEvent.Dismiss.INSTANCE);
            }
            break;
        }
        // Toolbar back, source 1, posts the same Dismiss event as cancel.
        case 1: {
            // localize variables for thread safety
            AddPrimaryContactViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel._event.setValue(AddContactEvent.Dismiss.INSTANCE);
            }
            break;
        }
      }
    }
    public final Function0 mCallback22;

    @Override
    public final void _internalCallbackInvoke() {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AddPrimaryContactViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Submit calls submit() on the model set at tap time; with none set, the tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }
}
