/*
 * Concrete success-screen binding that fills the reference text from the view model's getRefNumber
 * and makes the background view copy that text when tapped. Changes are tracked in mDirtyFlags
 * under a lock on this: bit 0x1 marks a new view model, bit 0x2 a full invalidation. setViewModel
 * and invalidateAll set bits and request a rebind; executeBindings later takes the flags, clears
 * them, and updates only the views those bits cover.
 */
package ae.mitevel.dari.features.etisalat.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.etisalat.generated.callback.OnClickListener;
import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SuccessFragmentBindingImpl extends SuccessFragmentBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the bindings array that mapBindings fills, so the
     * constructor can pull views out by index; slots 0 to 2 are left for the tagged root,
     * background and reference views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131362490, 4);
        sViewsWithIds.put(2131362488, 5);
        sViewsWithIds.put(2131362802, 6);
        sViewsWithIds.put(2131361913, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
        sViewsWithIds.put(2131362549, 9);
        sViewsWithIds.put(R.id.goToApplicationsButton, 10);
    }
    /**
     * Single click callback with source id 1; the binding itself is its listener, so clicks land
     * in _internalCallbackOnClick.
     */
    public final OnClickListener mCallback1;

    public SuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            , (AppCompatButton) bindings[10]
            , (TextView) bindings[2]
            , (Toolbar) bindings[3]
            );
        // Clearing the tags that mapBindings used to locate these views returns them to ordinary
        // untagged views.
        this.applicationIdBG.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.refValue.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings attaches the click listener
        // and writes the reference text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any earlier bits, including the all-ones value
                // the field starts with; 0x2 alone still satisfies both the 0x2 and 0x3 checks in
                // executeBindings.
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
        // 45 is the binding id of the viewModel variable
        if (45 == variableId) {
            setViewModel((EtisalatSelectionSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EtisalatSelectionSuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending full invalidation: right after construction the flags go from 0x2
            // to 0x3, so both branches in executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so no field change can mark
        // the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRefNumber = null;
        EtisalatSelectionSuccessViewModel viewModel = mViewModel;

        // Mask 0x3 reads the reference number after either a new view model or a full
        // invalidation; with a null view model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                viewModelRefNumber = viewModel.getRefNumber();
            }
        }
        // The listener is attached only on full invalidation; a later setViewModel alone (flags
        // 0x1) updates the text but skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.applicationIdBG.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.refValue, viewModelRefNumber);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The source id is ignored since mCallback1 is the only callback; the tap copies whatever
        // text refValue currently shows.
        TextViewExtensionsKt.copyText(this.refValue);
    }

    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
