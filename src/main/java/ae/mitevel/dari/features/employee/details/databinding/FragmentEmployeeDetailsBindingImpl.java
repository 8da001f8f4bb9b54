/*
 * Finds the employee details views in the inflated layout and passes them to the base binding. It
 * creates four click callbacks that all route into _internalCallbackOnClick, where each click
 * posts a matching EmployeeDetailsEvent on the view model's _event. Pending work is tracked in
 * mDirtyFlags, which is read and written only under synchronized(this). invalidateAll sets bit
 * 0x2, and that bit alone makes executeBindings enable the buttons and attach the listeners.
 * setViewModel sets bit 0x1, which executeBindings does not act on, because each click reads
 * mViewModel at the moment it happens.
 */
package ae.mitevel.dari.features.employee.details.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.remote.response.employee.EmployeeDetailsResponse;
import ae.mitevel.dari.core.repos.employee.list.EmployeeDetailsResponseData;
import ae.mitevel.dari.features.employee.details.EmployeeDetailsEvent;
import ae.mitevel.dari.features.employee.details.EmployeeDetailsViewModel;
import ae.mitevel.dari.features.employee.details.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class FragmentEmployeeDetailsBindingImpl extends FragmentEmployeeDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array that the constructor reads; slots 0 to 4
        // are filled from layout tags instead, so this table starts at 5.
        sViewsWithIds.put(R.id.fieldsLL, 5);
        sViewsWithIds.put(R.id.touchInterceptorView, 6);
        sViewsWithIds.put(2131363471, 7);
        sViewsWithIds.put(2131362863, 8);
        sViewsWithIds.put(2131363497, 9);
    }
    /**
     * Callback ids follow executeBindings: 1 is toolbar back, 2 is delete, 3 is deactivate and 4
     * is reactivate; the same id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;

    public FragmentEmployeeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 must cover the highest slot used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEmployeeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: slot 3 is deactivate, 2 is delete, 4 is
        // reactivate, 5 is the field list, 7 is the loader, 1 is the toolbar and 6 is the
        // interceptor view.
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[4]
            , (LinearLayout) bindings[5]
            , (LoadingFullScreenView) bindings[7]
            , (Toolbar) bindings[1]
            , (View) bindings[6]
            );
        // Clears the tags used to locate these views, now that the views are held in fields.
        this.btnDeactivate.setTag(null);
        this.btnDelete.setTag(null);
        this.btnReactivate.setTag(null);
        ConstraintLayout childContainerVG = (ConstraintLayout) bindings[0];
        childContainerVG.setTag(null);
        this.toolbar.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets flag 0x2, so the first executeBindings enables the buttons and attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x2 only, rather than adding it to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 that executeBindings ignores, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the id of the viewModel variable
        if (45 == variableId) {
            setViewModel((EmployeeDetailsViewModel) variable);
        }
        else {
            // Any other variable id returns false, so the caller knows this binding does not own
            // it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmployeeDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 45 changed.
        notifyPropertyChanged(45);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so flags set while binding runs are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so this block runs. After only
        // setViewModel they are 0x1, and nothing here changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnDeactivate.setEnabled(true);
            this.btnDeactivate.setOnClickListener(mCallback3);
            this.btnDelete.setEnabled(true);
            this.btnDelete.setOnClickListener(mCallback2);
            this.btnReactivate.setEnabled(true);
            this.btnReactivate.setOnClickListener(mCallback4);
            // The back button's listener goes through the toolbar's binding adapter rather than
            // setOnClickListener.
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                EmployeeDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read into a local once, so a concurrent setViewModel cannot make it
                // null between the check and its use.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only deactivation carries data, the model's user id; the reactivate and
                    // dismiss events are singletons.
                    viewModel._event.setValue(new EmployeeDetailsEvent.OpenConfirmDeactivateEmployeeDialog(viewModel.getUserId()));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                EmployeeDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._event.setValue(EmployeeDetailsEvent.OpenConfirmReactivateEmployeeDialog.INSTANCE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                EmployeeDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._event.setValue(EmployeeDetailsEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                EmployeeDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // If the response data or the response is null, the click posts nothing.
                    EmployeeDetailsResponseData employeeDetailsResponseData = viewModel.getEmployeeDetailsResponseData();
                    if (employeeDetailsResponseData != null) {
                        EmployeeDetailsResponse employeeDetailsResponse = employeeDetailsResponseData.getEmployeeDetailsResponse();
                        if (employeeDetailsResponse != null) {
                            Boolean isActive = employeeDetailsResponse.getEmployeeItem().isActive();
                            // A null isActive becomes false, so the dialog gets true only when the
                            // employee item reports Boolean.TRUE.
                            viewModel._event.setValue(new EmployeeDetailsEvent.OpenConfirmDeleteEmployeeDialog(
                                    isActive != null ? isActive.booleanValue() : false));
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
