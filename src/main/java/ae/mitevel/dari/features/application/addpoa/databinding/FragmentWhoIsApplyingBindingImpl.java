/*
 * Concrete binding for the who-is-applying screen. It maps the inflated views into slots, wires
 * the next button and the toolbar back button to two callback objects, and routes their clicks to
 * the current view model. Binding state lives in mDirtyFlags, which setters and invalidateAll
 * raise and executeBindings clears. Listeners are attached on the pass that follows invalidateAll;
 * clicks read mViewModel at the moment they happen, so a later setViewModel needs no rewiring.
 */
package ae.mitevel.dari.features.application.addpoa.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;

public final class FragmentWhoIsApplyingBindingImpl extends FragmentWhoIsApplyingBinding implements ae.mitevel.dari.features.application.addpoa.generated.callback.OnClickListener.Listener, ae.mitevel.dari.features.application.addpoa.generated.callback.ButtonWithLoadingAnimationClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by ID go into binding slots 3 to 7; slots 0 to 2, whose tags the constructor
        // clears, hold the root layout, the next button and the toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBG, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.isMandatory, 5);
        sViewsWithIds.put(R.id.optionsRV, 6);
        sViewsWithIds.put(R.id.ctaDivider, 7);
    }
    @Nullable
    private final ae.mitevel.dari.features.application.addpoa.generated.callback.OnClickListener mCallback1;
    @Nullable
    private final ae.mitevel.dari.features.application.addpoa.generated.callback.ButtonWithLoadingAnimationClickListener mCallback2;

    public FragmentWhoIsApplyingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentWhoIsApplyingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nextBtn.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can later be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ae.mitevel.dari.features.application.addpoa.generated.callback.OnClickListener(this);
        mCallback2 = new ae.mitevel.dari.features.application.addpoa.generated.callback.ButtonWithLoadingAnimationClickListener(this);
        // Schedules the first bind, which attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and that is the flag executeBindings tests, so this forces the
                // listener wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 44, the same id setViewModel reports, is accepted; anything else
        // returns false and leaves state untouched.
        if (44 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests this flag, so a new view model causes no view updates;
            // clicks simply read the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during binding set fresh
            // flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ButtonWithLoadingAnimationBindingsKt.onClick(this.nextBtn, this.mCallback2);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismiss();
        }
    }
    public final void _internalCallbackOnClick1(int sourceId) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.startAddPOAFlow();
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
