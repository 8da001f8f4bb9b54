/*
 * Binds a radio-group dialog layout to a RadioGroupDialogViewModel. The constructor maps the
 * inflated view tree into an array of views, hands the typed views to the base class, creates
 * three click callbacks and schedules a full rebind. Setting the view model only marks a dirty bit
 * and requests a rebind. executeBindings takes the dirty bits under the object lock and, on a full
 * rebind, attaches the callbacks to the close, confirm and dismiss buttons. Each click comes back
 * through _internalCallbackOnClick by source id and calls proceed() or dismiss() on whatever view
 * model is set at that moment.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialogViewModel;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DialogRadiogroupBindingImpl extends DialogRadiogroupBinding implements OnClickListener.Listener {

    /**
     * Slots 4 to 7 of the bindings array are located by these view ids. The lower slots hold the
     * root and the three buttons, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.descTV, 5);
        sViewsWithIds.put(R.id.optionsGroup, 6);
        sViewsWithIds.put(2131363497, 7);
    }

    // flag 0 (0x1L): viewModel, flag 1 (0x2L): full rebind
    public long mDirtyFlags = -1;

    public DialogRadiogroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the root. The private constructor then casts each
        // slot to the view type the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogRadiogroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatButton) bindings[3]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        // The mapped views have their tags cleared once they are bound to fields.
        this.closeBtn.setTag(null);
        this.confirmBtn.setTag(null);
        this.dismissBtn.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this instance on the root under R.id.dataBinding lets a later lookup from the
        // root view find this binding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Each callback carries a source id that comes back to _internalCallbackOnClick: 1 for
        // close, 2 for confirm and 3 for dismiss, matching the buttons they are attached to in
        // executeBindings.
        mCallback10 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending 0x1 viewModel bit is
                // dropped; executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings through the base class instead of running it
        // here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value of a new instance.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the viewModel variable id, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell the value was
        // not applied.
        if (45 == variableId) {
            setViewModel((RadioGroupDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable RadioGroupDialogViewModel ViewModel) {
        // The field is written before the dirty bit, so click handlers see the new model at once,
        // even before a rebind runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observable fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. A viewModel change needs no view update because
        // the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeBtn.setOnClickListener(mCallback8);
            this.confirmBtn.setOnClickListener(mCallback9);
            this.dismissBtn.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback8;

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
      switch(sourceId) {
        // Confirm button: proceed() runs only if a view model is set; with none, the click is
        // ignored.
        case 2: {
            // localize variables for thread safety
            RadioGroupDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.proceed();
            }
            break;
        }
        // Dismiss button: calls dismiss() on the current model, or does nothing if none is set.
        case 3: {
            // localize variables for thread safety
            RadioGroupDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.dismiss();
            }
            break;
        }
        // Close button, source 1, does the same as the dismiss button.
        case 1: {
            // localize variables for thread safety
            RadioGroupDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.dismiss();
            }
            break;
        }
      }
    }
}
