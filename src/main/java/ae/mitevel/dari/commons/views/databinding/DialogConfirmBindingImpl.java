/*
 * Binds the confirmation dialog layout to four strings and a ConfirmDialogViewModel, and maps
 * clicks on the close, confirm and dismiss buttons to events on that view model. The setters
 * record their changes as bits in mDirtyFlags and request a rebind. executeBindings consumes those
 * bits and updates only the affected text views, and bit 0x20 from invalidateAll also attaches the
 * three click listeners. The shared OnClickListener objects call back into
 * _internalCallbackOnClick with a source id from 1 to 3.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogViewModel;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DialogConfirmBindingImpl extends DialogConfirmBinding implements OnClickListener.Listener {

    /**
     * Gives the view with this id slot 6 of the bindings array, though it has no binding
     * expression.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // guideline
        sViewsWithIds.put(2131363497, 6);
    }
    // listeners
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback15;

    public DialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 slots: slot 0 is the root layout, slots 1 to 5 are the bound views, and slot
        // 6 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, not the field order: 4 is
        // confirm, 5 dismiss, 2 close, 3 desc and 1 title.
        super(root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , bindingComponent
            );
        // Clears the tags that mapBindings used to find these views.
        this.closeBtn.setTag(null);
        this.confirmBtn.setTag(null);
        this.descTV.setTag(null);
        this.dismissBtn.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 2);
        // The source ids 1, 2 and 3 select the case in _internalCallbackOnClick for close, confirm
        // and dismiss.
        mCallback15 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass writes every text and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 covers all four texts, since each text mask includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the five known variable ids, and the cast throws if the value has
        // the wrong type.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogViewModel) variable);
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
    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogViewModel ViewModel) {
        // The view model is read only when a click is handled. Its bit 0x10 is not tested in
        // executeBindings, so this rebind updates no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setConfirm(@Nullable String Confirm) {
        this.mConfirm = Confirm;
        // Example: setConfirm then setTitle leave 0x5 set, so the next pass updates confirmBtn
        // (0x5 & 0x21) and titleTV (0x5 & 0x24) but not desc or dismiss.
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
        // No observed field changes are handled here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so concurrent setter bits are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String confirm = mConfirm;
        java.lang.String desc = mDesc;
        java.lang.String title = mTitle;
        java.lang.String dismiss = mDismiss;

        // Each mask is one field bit plus 0x20, so a field's text is written when that field
        // changed or after a full invalidation.
        long dirtyFlagsConfirm = dirtyFlags & 0x21L;
        long dirtyFlagsDesc = dirtyFlags & 0x22L;
        long dirtyFlagsTitle = dirtyFlags & 0x24L;
        long dirtyFlagsDismiss = dirtyFlags & 0x28L;
        // The listeners never change, so they are attached only when invalidateAll has run.
        if ((dirtyFlags & 0x20L) != 0) {
            // event binding
            this.closeBtn.setOnClickListener(mCallback13);
            this.confirmBtn.setOnClickListener(mCallback14);
            this.dismissBtn.setOnClickListener(mCallback15);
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
        // Each case ignores the click when mViewModel is null. Close (1) and dismiss (3) post the
        // same Dismiss event, and confirm (2) posts Confirm.
        switch(sourceId) {
            case 1: {
                // closeBtn
                ConfirmDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                // confirmBtn
                ConfirmDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogEvent.Confirm.INSTANCE);
                }
                break;
            }
            case 3: {
                // dismissBtn
                ConfirmDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
