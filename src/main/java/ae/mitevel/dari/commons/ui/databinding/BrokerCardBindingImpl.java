/*
 * Copies a Profession onto the broker card's views. setItem stores the item, raises a dirty bit
 * and asks for a rebind; executeBindings later takes and clears the dirty bits and, if the item
 * bit or the full-refresh bit is set, writes the name, profession type and certified flag to the
 * views. invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags word, and
 * each access to it shown here runs inside synchronized(this).
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.core.local.entity.profession.Profession;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BrokerCardBindingImpl extends BrokerCardBinding  {
    /**
     * Maps view ids to slots in the bindings array; slots 4 to 8 are filled by id, while the lower
     * slots are filled by the library from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TVProfessionType, 4);
        sViewsWithIds.put(R.id.IVImg, 5);
        sViewsWithIds.put(R.id.copyImg, 6);
        sViewsWithIds.put(R.id.msgImg, 7);
        sViewsWithIds.put(R.id.phoneImg, 8);
    }

    public BrokerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, cover the largest index used in sViewsWithIds; the resulting
        // array feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BrokerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example slot 2 becomes TVName and slot 3
        // becomes TVType, so changing either list means re-checking each cast.
        super(bindingComponent, root, (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (ImageView) bindings[1],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8]);

        // Clearing the tags on the tag-mapped views and the root removes the markers the library
        // read while mapping them.
        this.TVName.setTag(null);
        this.TVType.setTag(null);
        this.certifiedImg.setTag(null);
        this.getRoot().setTag(null);

        this.setRootTag(root);

        // Runs after the mDirtyFlags initializer, so the all-ones start value is replaced by 0x2
        // and a first full bind is queued.
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable Profession item) {

        this.mItem = item;

        synchronized(this) {
            // ORs in bit 0x1 on top of any pending bits; the next executeBindings clears them all
            // together.
            this.mDirtyFlags |= 1l;
        }

        // 23 is the same id that setVariable checks, so property listeners learn that the item
        // changed.
        this.notifyPropertyChanged(23);

        this.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {

            // Copying and clearing in one locked step means a setItem that arrives while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Boolean mItemIsTPCertified = null;
        String mItemProfessionType = null;
        String mItemName = null;
        boolean ViewsCertified = false;

        Profession mItem = this.mItem;

        // Mask 0x3 covers both the item bit and the full-refresh bit; right after construction the
        // flags are 0x2, so this branch runs even if setItem was never called.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the three locals stay null.
            if (mItem != null) {

                    mItemProfessionType = mItem.getProfessionType();
                    mItemIsTPCertified = mItem.isTPCertified();
                    mItemName = mItem.getName();
            }

            // safeUnbox turns a null Boolean into false, so a null item or a null certification
            // value passes false to setVisible.
            ViewsCertified = ViewDataBinding.safeUnbox(mItemIsTPCertified);
        }

        // Same mask as the read above, so views are written only in a pass where their values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.TVName, mItemName);
            // TVType receives the profession type; TVProfessionType is not written here.
            TextViewBindingAdapter.setText(this.TVType, mItemProfessionType);
            ViewBindingsKt.setVisible(this.certifiedImg, ViewsCertified);
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-refresh bit,
                // which executeBindings treats the same as an item change.
                this.mDirtyFlags = 0x2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            // Any nonzero bit means executeBindings has not run since the last change.
            if (this.mDirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 23 is accepted and its value is cast to Profession, so a value of
            // another type throws ClassCastException; any other id returns false.
            if (23 == variableId) {

                this.setItem((Profession) variable);
            }

        else {
            variableSet = false;
        }

        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): item
            flag 1 (0x2L): null
        flag mapping end*/
}
