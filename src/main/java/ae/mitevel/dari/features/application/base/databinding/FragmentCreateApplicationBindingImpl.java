/*
 * Binds the create-application screen to a CreateApplicationViewModel. It shows the value of the
 * view model's applicationNumber LiveData and hides the id group while that value is null. It also
 * wires the toolbar back button, the toolbar's first action and the id background. The LiveData is
 * registered as local field 0, so a change to it sets dirty bit 0x1 through onFieldChange and
 * schedules a rebind; setViewModel sets 0x2 and invalidateAll sets 0x4. Clicks come back through
 * _internalCallbackOnClick by source id.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.steps.StepProgressView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;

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
import androidx.lifecycle.LiveData;

public class FragmentCreateApplicationBindingImpl extends FragmentCreateApplicationBinding implements OnClickListener.Listener {

    /**
     * Slots 5 to 8 are found by id. Only slot 7, the step progress view, is passed to the base
     * class; the others are mapped but stored nowhere.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362490, 5);
        sViewsWithIds.put(2131362488, 6);
        sViewsWithIds.put(R.id.stepProgress, 7);
        sViewsWithIds.put(R.id.nav_directory_inner, 8);
    }

    /**
     * Bit 0x1 marks a changed application number LiveData, 0x2 a replaced view model and 0x4 a
     * full invalidation. The mask 0x7 lets any of them refresh the data, but only 0x4 attaches the
     * listeners again.
     */
    public long mDirtyFlags = -1;
    /**
     * Source ids: 1 is the toolbar back button, 2 the toolbar's first action and 3 the id
     * background.
     */
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback4;


    public FragmentCreateApplicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentCreateApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[2]
                , (Group) bindings[4]
                , (TextView) bindings[3]
                , (StepProgressView) bindings[7]
                , (Toolbar) bindings[1]
        );
        this.applicationIdBG.setTag(null);
        this.applicationIdGroup.setTag(null);
        this.applicationNumberTV.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because dataFlags masks with 0x7, so a full
            // invalidation also reads the number again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((CreateApplicationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CreateApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is taken by the applicationNumber LiveData, so a new view model is marked
            // with 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the applicationNumber LiveData, is registered; any other id returns
        // false and leaves the flags alone.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelApplicationNumber(
                        (LiveData<String>) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeViewModelApplicationNumber(LiveData<String> ViewModelApplicationNumber,
                                                       int fieldId) {
        // Field id 0 means every property of the observed value changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class this binding is now dirty, so it schedules a
            // rebind. Any other fieldId leaves the flags untouched.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateApplicationViewModel viewModel = mViewModel;
        long dataFlags = dirtyFlags & 0x7L;
        LiveData<String> viewModelApplicationNumber = null;
        String viewModelApplicationNumberGetValue = null;
        boolean viewModelApplicationNumberNotNull = false;

        if (dataFlags != 0) {
            if (viewModel != null) {
                // read viewModel.applicationNumber
                viewModelApplicationNumber = viewModel.applicationNumber;
            }
            // Runs even when the view model is null. The slot then moves from any earlier LiveData
            // to the current one, or is cleared, so only the current applicationNumber is
            // observed.
            updateLiveDataRegistration(0, viewModelApplicationNumber);


            if (viewModelApplicationNumber != null) {
                // read viewModel.applicationNumber.getValue()
                viewModelApplicationNumberGetValue = viewModelApplicationNumber.getValue();
            }


            // For example, a value of "APP-1" makes the group visible and sets that text. A null
            // value, or no view model at all, hides the group and sets null text.
            viewModelApplicationNumberNotNull = (viewModelApplicationNumberGetValue) != (null);
        }
        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.applicationIdBG.setOnClickListener(mCallback6);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback4);
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback5);
        }
        if (dataFlags != 0) {
            ViewBindingsKt.setVisible(this.applicationIdGroup, viewModelApplicationNumberNotNull);
            TextViewBindingAdapter.setText(this.applicationNumberTV, viewModelApplicationNumberGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Unknown source ids match no case and do nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                CreateApplicationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // With a null view model the back click does nothing.
                    viewModel.dismissOrBackAStep();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                CreateApplicationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showCancelOrDraftDialog();
                }
                break;
            }
            case 3: {
                // Needs no view model; the number text view is handed to copyText as it currently
                // stands.
                TextViewExtensionsKt.copyText(this.applicationNumberTV);
                break;
            }
        }
    }
}
