/*
 * Concrete binding for the employee permissions edit layout, built the same way as the details
 * binding. The constructor fills an eight-slot array with mapBindings, keeps five views, and
 * creates callbacks mCallback3 and mCallback4 that report source ids 1 and 2 to this object.
 * invalidateAll and setViewModel set bits in mDirtyFlags and request a rebind, and executeBindings
 * clears the flags and applies what they ask for. Only the 0x2 bit changes views, by attaching the
 * callbacks and enabling the buttons. A click calls dismiss on whichever permissions view model is
 * set at that moment.
 */
package ae.mitevel.dari.features.employee.edit.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.employee.edit.generated.callback.OnClickListener;
import ae.mitevel.dari.features.employee.edit.permission.EmployeeEditPermissionsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class FragmentEmployeeEditPermissionsBindingImpl extends FragmentEmployeeEditPermissionsBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the mapBindings array: slot 4 becomes fieldsLL, while slots 5 to 7
     * are located but kept in no field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fieldsLL, 4);
        sViewsWithIds.put(R.id.touchInterceptorView, 5);
        sViewsWithIds.put(2131363471, 6);
        sViewsWithIds.put(2131362863, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;

    public FragmentEmployeeEditPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array; as the casts below show, slots 0 to 3 hold the
        // root, toolbar, cancel button and save button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentEmployeeEditPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (ButtonWithLoadingAnimation) bindings[3]
            , (LinearLayout) bindings[4]
            , (Toolbar) bindings[1]
            );
        // Clears the binding tags on these views once they are found; the root instead gets this
        // binding stored under R.id.dataBinding, so the binding can be looked up from the view.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first executeBindings has them to attach.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value with just the
                // 0x2 bit that executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the viewModel variable id
        if (45 == variableId) {
            setViewModel((EmployeeEditPermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable EmployeeEditPermissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings updates no view for it
            // alone; the click handler reads the new view model when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag set while bindings run is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setEnabled(true);
            this.btnCancel.setOnClickListener(mCallback4);
            ButtonWithLoadingAnimationBindingsKt.enabled(this.btnSave, true);
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback3);
        }
    }

    // source 1 is the toolbar action, source 2 the cancel button; both dismiss
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // viewModel
        EmployeeEditPermissionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.dismiss();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
