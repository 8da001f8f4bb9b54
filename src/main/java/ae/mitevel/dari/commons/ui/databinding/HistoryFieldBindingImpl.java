/*
 * Binds a HistoryFieldOption to a history row. setItem and invalidateAll set bits in mDirtyFlags,
 * guarded by synchronizing on this, and request a rebind: 0x1 marks an item change and 0x2 a full
 * invalidation. executeBindings then snapshots and clears the bits, reads the item, derives text,
 * a color, a drawable and visibility flags, and applies them in one pass. The step type is
 * compared only for items without multiple steps.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption;
import ae.mitevel.dari.core.local.entity.applicationmanager.task.StepType;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.divider.MaterialDivider;

public class HistoryFieldBindingImpl extends HistoryFieldBinding {

    /**
     * The divider in slot 9 of the bindings array; the base class has no field for it, so it is
     * held here and follows line2 on the last stage.
     */
    @NonNull
    public final MaterialDivider mboundView9;
    // dirty flag
    public long mDirtyFlags = -1L;

    public HistoryFieldBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Ten slots, with slot 0 for the root; no include layouts and no ID map are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private HistoryFieldBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot order differs from parameter order: 5 is TVByName, 6 TVDate, 4 TVStageName, 7
        // TVTime, 1 collapseBtn, 2 dotImg, 8 fieldsLL and 3 line2.
        super(bindingComponent, root, ((AppCompatTextView) bindings[5]),
                ((AppCompatTextView) bindings[6]), ((AppCompatTextView) bindings[4]),
                ((AppCompatTextView) bindings[7]), ((AppCompatImageView) bindings[1]),
                ((ImageView) bindings[2]), ((LinearLayout) bindings[8]), ((View) bindings[3])
        );
        this.TVByName.setTag(null);
        this.TVDate.setTag(null);
        this.TVStageName.setTag(null);
        this.TVTime.setTag(null);
        this.collapseBtn.setTag(null);
        this.dotImg.setTag(null);
        this.fieldsLL.setTag(null);
        this.line2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView9 = ((MaterialDivider) bindings[9]);
        this.mboundView9.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first pass binds whatever mItem holds then, or the
        // null-item defaults.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
    public final void setItem(@Nullable HistoryFieldOption Item) {
        // The field is written before the dirty bit, so executeBindings, which reads mItem after
        // taking the flags, sees the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same property id that setVariable routes to setItem.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setItem during the pass sets a fresh
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryFieldOption item = mItem;

        String itemTime = null;
        String itemKey = null;
        boolean itemIsLastStage = false;
        String itemDate = null;
        int line2ViewBackgroundColor = 0;
        boolean itemIsCompleted = false;
        String itemInitiatedBy = null;
        boolean itemHasMultipleSteps = false;
        String TVByNameText = null;
        boolean itemStepTypeEqualsAdmin = false;
        String itemStepType = null;
        boolean itemHasMultipleStepsBooleanFalse = false;
        Drawable dotImgDrawable = null;
        boolean fieldsLLItemHasMultipleSteps = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item every derived value keeps its default, strings null and flags
            // false, so the row gets history_line_pending and ic_history_dot.
            if (item != null) {
                // read item.time
                itemTime = item.getTime();
                // read item.key
                itemKey = item.getKey();
                // read item.isLastStage
                itemIsLastStage = item.isLastStage();
                // read item.date
                itemDate = item.getDate();
                // read item.isCompleted
                itemIsCompleted = item.isCompleted();
                // read item.initiatedBy
                itemInitiatedBy = item.getInitiatedBy();
                // read item.hasMultipleSteps
                itemHasMultipleSteps = item.getHasMultipleSteps();
            }
            // Bit 0x40 is set only when the item has no multiple steps; it gates the step-type
            // read further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemHasMultipleSteps) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsCompleted) {
                    dirtyFlags |= 40L;
                } else {
                    dirtyFlags |= 20L;
                }
            }


            // line color depends on whether the stage is completed
            line2ViewBackgroundColor = ((itemIsCompleted) ? (line2.getContext().getColor(R.color.history_line_completed)) : (line2.getContext().getColor(R.color.history_line_pending)));
            // dot icon depends on whether the stage is completed
            dotImgDrawable = AppCompatResources.getDrawable(dotImg.getContext(), ((itemIsCompleted) ? R.drawable.ic_history_dot_done : R.drawable.ic_history_dot));
            TVByNameText = TVByName.getResources().getString(R.string.history_by) + " " + itemInitiatedBy;
            // read (!item.isCompleted) & (item.hasMultipleSteps)
            fieldsLLItemHasMultipleSteps = itemHasMultipleSteps & !itemIsCompleted;
        }

        // Entered when 0x40 was set above; for a multi-step item this is skipped and
        // itemStepTypeEqualsAdmin stays false.
        if ((0x40L & dirtyFlags) != 0) {


            if (item != null) {
                // read item.stepType
                itemStepType = item.getStepType();
            }

            // read StepType.ADMIN.value
            String stepTypeAdminValue = StepType.ADMIN.getValue();

            // A null step type counts as not matching ADMIN.
            if (itemStepType != null) {
                // read item.stepType.equals(StepType.ADMIN.value)
                itemStepTypeEqualsAdmin = itemStepType.equals(stepTypeAdminValue);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.hasMultipleSteps
            itemHasMultipleStepsBooleanFalse = itemHasMultipleSteps;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The argument equals hasMultipleSteps OR stepType matching ADMIN's value: a
            // multi-step item passes true without its step type being read, and a single-step item
            // passes the result of the comparison.
            ViewBindingsKt.setGone(this.TVByName, (itemHasMultipleStepsBooleanFalse) ? (itemHasMultipleStepsBooleanFalse) : (itemStepTypeEqualsAdmin));
            TextViewBindingAdapter.setText(this.TVByName, TVByNameText);
            TextViewBindingAdapter.setText(this.TVDate, itemDate);
            TextViewBindingAdapter.setText(this.TVStageName, itemKey);
            TextViewBindingAdapter.setText(this.TVTime, itemTime);
            ViewBindingsKt.setVisible(this.collapseBtn, itemHasMultipleSteps);
            this.dotImg.setImageDrawable(dotImgDrawable);
            ViewBindingsKt.setVisible(this.fieldsLL, fieldsLLItemHasMultipleSteps);
            // line2 and the divider both receive itemIsLastStage, so they always change together.
            ViewBindingsKt.setInvisible(this.line2, itemIsLastStage);
            // A new ColorDrawable is built on each pass: history_line_completed for completed
            // stages, history_line_pending otherwise.
            this.line2.setBackground(new ColorDrawable(line2ViewBackgroundColor));
            ViewBindingsKt.setInvisible(this.mboundView9, itemIsLastStage);

        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            // The cast is unchecked here; an object of another type throws ClassCastException.
            setItem((HistoryFieldOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
