/*
 * Binds the acknowledgement dialog layout to four strings and an AcknowledgementDialogViewModel,
 * and turns clicks on its three buttons into events on that view model. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and writes only the marked texts into their views. Bit 0x20 is set
 * only by invalidateAll, which the constructor calls, so the click listeners are attached on the
 * first pass and again after any later full invalidation.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.R;
import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogViewModel;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DialogAcknowledgementBindingImpl extends DialogAcknowledgementBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots of the bindings array that mapBindings fills, so views with no
     * binding expression still get a slot (6, 7 and 8).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hintView, 6);
        sViewsWithIds.put(R.id.understandCheckbox, 7);
        // guideline
        sViewsWithIds.put(2131363497, 8);
    }
    // listeners
    public final OnClickListener mCallback42;
    public final OnClickListener mCallback43;
    public final OnClickListener mCallback44;

    public DialogAcknowledgementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots, indices 0 to 8: slot 0 is the root ConstraintLayout, slots 1 to 5 are
        // the bound views, and slots 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogAcknowledgementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass field expects, so a layout that puts
        // another view type at a slot fails here with ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (ae.mitevel.dari.commons.views.application.HintView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags are only needed while mapBindings locates the views, so they are cleared once
        // the views are mapped.
        this.closeBtn.setTag(null);
        this.confirmBtn.setTag(null);
        this.descTV.setTag(null);
        this.dismissBtn.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for
        // close, 2 for confirm and 3 for dismiss.
        mCallback44 = new OnClickListener(this, 3);
        mCallback42 = new OnClickListener(this, 1);
        // Sets bit 0x20, so the first executeBindings attaches the listeners and writes all four
        // texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every text mask in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The flags are read under the same
            // lock the setters write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its setter: 45 view model, 6 confirm, 10 desc, 40 title, 12
        // dismiss. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException in the cast.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogViewModel) variable);
        }
        else if (6 == variableId) {
            setConfirm((String) variable);
        }
        else if (10 == variableId) {
            setDesc((String) variable);
        }
        else if (40 == variableId) {
            setTitle((String) variable);
        }
        else if (12 == variableId) {
            setDismiss((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogViewModel ViewModel) {
        // The view model is read only by the click handler. Bit 0x10 is not tested in
        // executeBindings, so this rebind changes no view, and a new model takes effect on the
        // next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells callbacks registered on this binding that variable 45 changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setConfirm(@Nullable String Confirm) {
        // Example: with no bits set, this sets 0x1, and executeBindings then gets 0x1 & 0x21 =
        // 0x1, so only confirmBtn is updated.
        this.mConfirm = Confirm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setDismiss(@Nullable String Dismiss) {
        this.mDismiss = Dismiss;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field changes are handled, so none of them requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter called during this pass marks
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String confirm = mConfirm;
        java.lang.String desc = mDesc;
        java.lang.String title = mTitle;
        java.lang.String dismiss = mDismiss;

        // Each mask joins one field bit with 0x20. After invalidateAll (0x20) all four texts are
        // written; after setTitle alone (0x4), 0x4 & 0x24 is non-zero only for the title.
        long dirtyFlagsConfirm = dirtyFlags & 0x21L;
        long dirtyFlagsDesc = dirtyFlags & 0x22L;
        long dirtyFlagsTitle = dirtyFlags & 0x24L;
        long dirtyFlagsDismiss = dirtyFlags & 0x28L;
        // The listeners are attached only on a full invalidation, because they never change after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {
            // event binding
            this.closeBtn.setOnClickListener(mCallback42);
            this.confirmBtn.setOnClickListener(mCallback43);
            this.dismissBtn.setOnClickListener(mCallback44);
        }
        if (dirtyFlagsConfirm != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmBtn, confirm);
        }
        if (dirtyFlagsDesc != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTV, desc);
        }
        if (dirtyFlagsDismiss != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dismissBtn, dismiss);
        }
        if (dirtyFlagsTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            // Each case copies mViewModel to a local once and does nothing when it is null, so
            // clicks before setViewModel are ignored. Close and dismiss both post Dismiss.
            case 1: {
                // closeBtn
                AcknowledgementDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                // confirmBtn
                AcknowledgementDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Confirm is the only button that posts Confirm.
                    viewModel._event.setValue(ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogEvent.Confirm.INSTANCE);
                }
                break;
            }
            case 3: {
                // dismissBtn
                AcknowledgementDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
