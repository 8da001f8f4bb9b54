/*
 * Binds the sub-PMA validation errors screen to its view model and wires three click sources:
 * toolbar back, toolbar action and the next button. No view shows view model data. executeBindings
 * only attaches the click relays on a full rebind, and each click reads mViewModel at that moment
 * and posts Dismiss to it. Setting the view model marks bit 0x1 and requests a rebind, which
 * clears the flags without touching any view. No LiveData is observed, so field changes never mark
 * anything dirty.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.addpma.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsViewModel;
import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAsValidationEvent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSubPmaValidationErrorsBindingImpl extends FragmentSubPmaValidationErrorsBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of views without binding expressions to their slot; slots 1 and 2 come from
     * layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.crossValidationView, 4);
        sViewsWithIds.put(2131362852, 5);
        sViewsWithIds.put(2131362853, 6);
        sViewsWithIds.put(R.id.subPMAValidations, 7);
        sViewsWithIds.put(2131362862, 8);
        sViewsWithIds.put(2131362863, 9);
    }
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;

    public FragmentSubPmaValidationErrorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 10-slot array by walking the root view once.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentSubPmaValidationErrorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are tagged views; slot 7, the list, is found by its id and so has no tag
        // to clear.
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[1]
            );
        this.BtnNext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 3, 1 and 2 identify the next button, toolbar back and toolbar action inside
        // _internalCallbackOnClick.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind bit 0x2 so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags together so a concurrent setter schedules a fresh pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 0x1 alone, from setViewModel, skips this block because the listeners read mViewModel
        // when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.BtnNext.setOnClickListener(mCallback3);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback2);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45, the view model, is accepted; any other id returns false.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(SubPMAValidationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    // every source (toolbar back, toolbar action, next button) dismisses the screen
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // A click with no view model set does nothing; source ids outside 1 to 3 are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    SubPMAValidationsViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.get_event().setValue(SubPMAsValidationEvent.Dismiss.INSTANCE);
                    }
                }
            } else {
                SubPMAValidationsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.get_event().setValue(SubPMAsValidationEvent.Dismiss.INSTANCE);
                }
            }
        } else {
            SubPMAValidationsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.get_event().setValue(SubPMAsValidationEvent.Dismiss.INSTANCE);
            }
        }
    }
}
