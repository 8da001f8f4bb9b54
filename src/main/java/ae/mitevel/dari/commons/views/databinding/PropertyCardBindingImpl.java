/*
 * Maps the inflated property card views into the fields of PropertyCardBinding and keeps the item
 * it is given, without drawing any view content from it. The constructor resolves 22 view slots,
 * type-checks the views that have no field by casting them, tags the root and calls invalidateAll.
 * Nothing is observed or bound, so executeBindings just clears mDirtyFlags and setItem only stores
 * the item.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Property;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PropertyCardBindingImpl extends PropertyCardBinding {

    /**
     * Maps view ids to slots 1 to 21 of the bindings array; slot 0 is the root, which is passed on
     * as propertyCard.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364131, 1);
        sViewsWithIds.put(2131364132, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.propertyDetailsLayout, 4);
        sViewsWithIds.put(R.id.TVAddress, 5);
        sViewsWithIds.put(2131364304, 6);
        sViewsWithIds.put(R.id.LLDetails, 7);
        sViewsWithIds.put(R.id.propertyInsightsLayout, 8);
        sViewsWithIds.put(R.id.TVNoInsightsAvailable, 9);
        sViewsWithIds.put(R.id.TVTitle, 10);
        sViewsWithIds.put(2131364305, 11);
        sViewsWithIds.put(R.id.LLInsights, 12);
        sViewsWithIds.put(R.id.insightsGroup, 13);
        sViewsWithIds.put(R.id.servicesLayout, 14);
        sViewsWithIds.put(R.id.TVNoServices, 15);
        sViewsWithIds.put(2131362190, 16);
        sViewsWithIds.put(R.id.TVSeeMoreServices, 17);
        sViewsWithIds.put(2131364306, 18);
        sViewsWithIds.put(R.id.LLServices, 19);
        sViewsWithIds.put(R.id.servicesFieldsGroup, 20);
        sViewsWithIds.put(2131362529, 21);
    }
    // variables
    public long mDirtyFlags = -1L;

    public PropertyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots are the root at 0 plus the 21 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private PropertyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[19]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[17]
            , (Group) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (Group) bindings[20]
            , (ConstraintLayout) bindings[14]
            , (CustomTabLayout) bindings[3]
            );
        // type checks for the mapped views that have no field
        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
        // A view of another type at one of these slots throws ClassCastException here, during
        // construction.
        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
        Barrier barrier = (Barrier) bindings[21];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
        View view6 = (View) bindings[6];
        View view11 = (View) bindings[11];
        View view18 = (View) bindings[18];
        // Clears the root's plain tag; the binding itself is stored under R.id.dataBinding on the
        // next step.
        this.propertyCard.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full invalidation bit; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x2L;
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
        // Id 23 is the only variable accepted; other ids return false.
        if (23 == variableId) {
            setItem((Property) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable Property Item) {
        // Stores the item without setting a dirty bit or requesting a rebind, so
        // hasPendingBindings does not change.
        this.mItem = Item;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression reads the item, so this pass only clears the pending bits.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
