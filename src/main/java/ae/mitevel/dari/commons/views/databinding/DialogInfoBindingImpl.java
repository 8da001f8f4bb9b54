/*
 * Binds the info dialog layout to three strings and an InfoDialogViewModel, and turns clicks on
 * the close and call-to-action buttons into events on that view model. Each setter ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings clears the bits under the lock and
 * writes only the marked texts. Bit 0x10 from invalidateAll marks every text and also attaches the
 * two click listeners.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.dialog.InfoDialogViewModel;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DialogInfoBindingImpl extends DialogInfoBinding implements OnClickListener.Listener {

    // listeners
    public final OnClickListener mCallback46;
    public final OnClickListener mCallback47;

    public DialogInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes no id map, so mapBindings fills only the 5 tagged slots: 0 is the root layout and
        // 1 to 4 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DialogInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.closeBtn.setTag(null);
        this.ctaBtn.setTag(null);
        this.descTV.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        // Source id 1 is close and 2 is the call-to-action button, matching the cases in
        // _internalCallbackOnClick.
        mCallback46 = new OnClickListener(this, 1);
        // Sets 0x10, so the first pass writes all three texts and attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidation bit is 0x10, not 0x20 as in the three-button dialogs,
                // because this binding has one fewer variable.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognises ids 45, 10, 40 and 8. Any other id returns false and leaves the binding
        // unchanged.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.dialog.InfoDialogViewModel) variable);
        }
        else if (10 == variableId) {
            setDesc((String) variable);
        }
        else if (40 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            setCta((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.dialog.InfoDialogViewModel ViewModel) {
        // Only the click handler reads the view model, and bit 0x8 is not tested in
        // executeBindings, so a new model takes effect on the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            // Example: with no bits set, this sets 0x1, and 0x1 & 0x11 is non-zero while 0x1 &
            // 0x12 and 0x1 & 0x14 are zero, so only descTV is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setCta(@Nullable String Cta) {
        this.mCta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field changes are handled, so none triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means bits set during this pass are kept for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String desc = mDesc;
        java.lang.String title = mTitle;
        java.lang.String cta = mCta;

        // Each mask is a field bit plus the invalidation bit 0x10.
        long dirtyFlagsDesc = dirtyFlags & 0x11L;
        long dirtyFlagsTitle = dirtyFlags & 0x12L;
        long dirtyFlagsCta = dirtyFlags & 0x14L;
        // The listeners are fixed, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // event binding
            this.closeBtn.setOnClickListener(mCallback46);
            this.ctaBtn.setOnClickListener(mCallback47);
        }
        if (dirtyFlagsCta != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaBtn, cta);
        }
        if (dirtyFlagsDesc != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTV, desc);
        }
        if (dirtyFlagsTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Both cases do nothing while mViewModel is null.
        switch(sourceId) {
            case 1: {
                // closeBtn
                InfoDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Close posts Dismiss.
                    viewModel._event.setValue(ae.mitevel.dari.commons.views.dialog.InfoDialogEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                // ctaBtn
                InfoDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The call-to-action button posts CTAClicked.
                    viewModel._event.setValue(ae.mitevel.dari.commons.views.dialog.InfoDialogEvent.CTAClicked.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
