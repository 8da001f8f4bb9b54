/*
 * Concrete row binding: the constructor maps the layout's views into a seven-slot array by id,
 * hands them to the base class, tags the root and marks the binding dirty. The framework then
 * routes the item variable through setVariable, which only stores the contract, and
 * executeBindings only clears the dirty flags.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.contracts.BR;
import ae.mitevel.dari.commons.ui.model.Contract;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class ContractRowBindingImpl extends ContractRowBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind bits; the constructor's invalidateAll replaces this starting value with 2,
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    public ContractRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root card, and slots 1 to 6 are filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ContractRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: details is slot 5, ID 1, status 2, card 0, sub
        // view 3 and radio button 6.
        super(bindingComponent, root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (MaterialCardView) bindings[0], (FrameLayout) bindings[3], (AppCompatRadioButton) bindings[6]);
        this.contractCard.setTag((Object) null);
        // Tagging the root with this binding lets later lookups on the same view reuse it instead
        // of mapping the layout again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * No observable fields are registered, so no field change marks this binding dirty.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // View ids mapped to their slots in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.TVContractID, 1);
        sViewsWithIds.put(R.id.TVContractStatus, 2);
        sViewsWithIds.put(R.id.contractSubView, 3);
        sViewsWithIds.put(2131363690, 4);
        sViewsWithIds.put(R.id.TVContractDetails, 5);
        sViewsWithIds.put(R.id.radioButton, 6);
    }

    public void setItem(@Nullable Contract Item) {
        this.mItem = Item;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false so the caller knows it
        // was ignored.
        if (BR.item == variableId) {
            setItem((Contract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
