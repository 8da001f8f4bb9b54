/*
 * Shows a task's assignee name in the TVInitiatedBy text view of a task row card. The constructor
 * collects the row's views into an array, hands them to the superclass and marks the whole row
 * dirty. Setting the task, directly or through setVariable, sets a dirty bit and asks for a
 * rebind. executeBindings then takes and clears the bits and rewrites the text when either bit is
 * set. The dirty bits are shared state, guarded by synchronizing on this.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.features.applications.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowTaskItemBindingImpl extends RowTaskItemBinding  {

    /**
     * Each view id gets a fixed slot from 2 to 16 in the bindings array; slots 0 and 1 are filled
     * without an id entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.ivCommenter, 3);
        sViewsWithIds.put(R.id.ivCreatedAt, 4);
        sViewsWithIds.put(R.id.ivInitiatedBy, 5);
        sViewsWithIds.put(R.id.group10, 6);
        sViewsWithIds.put(R.id.group11, 7);
        sViewsWithIds.put(R.id.group12, 8);
        sViewsWithIds.put(R.id.group13, 9);
        sViewsWithIds.put(R.id.group2, 10);
        sViewsWithIds.put(R.id.group3, 11);
        sViewsWithIds.put(R.id.group4, 12);
        sViewsWithIds.put(R.id.group5, 13);
        sViewsWithIds.put(R.id.group6, 14);
        sViewsWithIds.put(R.id.group8, 15);
        sViewsWithIds.put(R.id.group9, 16);
    }

    public RowTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, one past the highest slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private RowTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds, so the divider at slot 2 arrives as the
        // ConstraintLayout argument. The order must match the superclass constructor's parameters.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.TVInitiatedBy.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even if no task is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 lies inside the 0x3 mask, so a full pass runs even with a null task,
                // which writes null text. The assignment replaces any pending bits rather than
                // adding to them.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 39 is the binding id of task
        if (39 == variableId) {
            setTask((ae.mitevel.dari.commons.ui.model.TaskUI) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setTask(@Nullable ae.mitevel.dari.commons.ui.model.TaskUI Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setTask arriving mid-pass sets a fresh
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.mitevel.dari.commons.ui.model.TaskUI task = mTask;
        java.lang.String taskAssigneeName = null;
        // For example, after setTask the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read. A
        // null task leaves the name null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (task != null) {
                    // read task.assigneeName
                    taskAssigneeName = task.getAssigneeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVInitiatedBy, taskAssigneeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
