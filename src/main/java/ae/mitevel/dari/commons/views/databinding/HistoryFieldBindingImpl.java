/*
 * Fills one history entry from a HistoryFieldOption: stage name, date, time, an initiated-by line,
 * a status dot, a colored connector line, a collapse button and a field list. setItem and
 * invalidateAll only record dirty bits under the object lock and request a rebind; executeBindings
 * later takes and clears those bits, derives every display value from the item, and applies them
 * in one pass. Bit 1 marks a new item and bit 2 a full invalidation, and either one refreshes
 * every view.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption;
import ae.mitevel.dari.core.local.entity.applicationmanager.task.StepType;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;

import com.google.android.material.divider.MaterialDivider;

public final class HistoryFieldBindingImpl extends HistoryFieldBinding {
    /**
     * Bit mask of pending work, read and written under synchronized(this); zero means the views
     * already reflect mItem.
     */
    private long mDirtyFlags;
    /**
     * The divider has no field in the parent class, so it is kept here to be hidden together with
     * line2 on the last stage.
     */
    private final MaterialDivider mboundView9;

    public HistoryFieldBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers ten views into an array by binding position; the private constructor
        // then casts each slot to the type the parent fields expect.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, null));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind; updates come only
        // from setItem or invalidateAll.
        return false;
    }

    private HistoryFieldBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order matters: 5 is the by-name text, 6 the date, 4 the stage name, 7 the time, 1
        // the collapse button, 2 the dot, 8 the field list and 3 the connector line, with 0 the
        // root and 9 the divider.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[8], (View) bindings[3]);
        // invalidateAll below replaces this value with 2, so the first pass runs as a full
        // invalidation.
        this.mDirtyFlags = -1L;
        this.TVByName.setTag(null);
        this.TVDate.setTag(null);
        this.TVStageName.setTag(null);
        this.TVTime.setTag(null);
        this.collapseBtn.setTag(null);
        this.dotImg.setTag(null);
        this.fieldsLL.setTag(null);
        this.line2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        MaterialDivider materialDivider = (MaterialDivider) bindings[9];
        this.mboundView9 = materialDivider;
        materialDivider.setTag(null);
        // Storing the binding under R.id.dataBinding on the root view lets it be retrieved from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings so the views are filled even if setItem is never
        // called, using the null-item defaults.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers gives a consistent answer while another
            // thread may be setting the item.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, the same id setItem passes to notifyPropertyChanged;
        // any other id returns false to tell the caller the variable is not handled here.
        if (23 == variableId) {
            setItem((HistoryFieldOption) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // ae.mitevel.dari.commons.views.databinding.HistoryFieldBinding
    public final void setItem(HistoryFieldOption historyFieldOption) {
        this.mItem = historyFieldOption;
        synchronized (this) {
            // Several setItem calls before the next pass collapse into one executeBindings, which
            // reads whichever item was set last.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the mask inside the lock means a setItem arriving during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        HistoryFieldOption historyFieldOption = this.mItem;
        // itemDirty is non-zero when a new item (1) or a full invalidation (2) is pending; the
        // higher bits are derived below.
        long itemDirty = dirtyFlags & 3;
        String time;
        String key;
        boolean lastStage;
        String date;
        boolean hasMultipleSteps;
        int lineColor;
        Drawable dotDrawable;
        String byText;
        boolean fieldsVisible;
        if (itemDirty != 0) {
            boolean completed;
            String initiatedBy;
            if (historyFieldOption != null) {
                time = historyFieldOption.getTime();
                key = historyFieldOption.getKey();
                lastStage = historyFieldOption.isLastStage();
                date = historyFieldOption.getDate();
                completed = historyFieldOption.isCompleted();
                initiatedBy = historyFieldOption.getInitiatedBy();
                hasMultipleSteps = historyFieldOption.getHasMultipleSteps();
            } else {
                initiatedBy = null;
                time = null;
                key = null;
                lastStage = false;
                date = null;
                completed = false;
                hasMultipleSteps = false;
            }
            if (itemDirty != 0) {
                long flags;
                long extraFlags;
                if (completed) {
                    flags = 8 | dirtyFlags;
                    extraFlags = 32;
                } else {
                    flags = 4 | dirtyFlags;
                    extraFlags = 16;
                }
                dirtyFlags = flags | extraFlags;
            }
            if ((3 & dirtyFlags) != 0) {
                // Bit 64 is set only for a single-step item and gates the step-type check below;
                // bit 128 marks the multi-step case.
                dirtyFlags = hasMultipleSteps ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            // Worked case: completed false with hasMultipleSteps true gives the current-step dot,
            // the dim_light line, fieldsVisible true, the collapse button visible and the by line
            // hidden; completed true gives the done dot, the success line and the fields hidden
            // whatever the step count.
            boolean notCompleted = !completed;
            if (completed) {
                lineColor = ViewDataBinding.getColorFromResource(this.line2, R.color.success);
            } else {
                lineColor = ViewDataBinding.getColorFromResource(this.line2, R.color.dim_light);
            }
            dotDrawable = AppCompatResources.getDrawable(this.dotImg.getContext(), completed ? R.drawable.ic_history_field_done : R.drawable.ic_history_field_current);
            // Built as the localized by label, one space, then the initiator name.
            byText = this.TVByName.getResources().getString(R.string.by) + " " + initiatedBy;
            fieldsVisible = hasMultipleSteps & notCompleted;
        } else {
            // These placeholders are never applied, because the view updates below run only when
            // bit 1 or 2 was set.
            byText = null;
            fieldsVisible = false;
            lineColor = 0;
            dotDrawable = null;
            date = null;
            hasMultipleSteps = false;
            time = null;
            key = null;
            lastStage = false;
        }
        // The "by" line is hidden for admin steps and for entries with multiple steps
        boolean hideByName = false;
        if ((dirtyFlags & 64) != 0) {
            // A null item or null step type leaves hideByName false, keeping the by line shown for
            // single-step entries.
            String stepType = historyFieldOption != null ? historyFieldOption.getStepType() : null;
            String value = StepType.ADMIN.getValue();
            if (stepType != null) {
                hideByName = stepType.equals(value);
            }
        }
        // This second test also covers multi-step entries, for which bit 64 was never set and the
        // step type was not read.
        if ((dirtyFlags & 3) != 0 && hasMultipleSteps) {
            hideByName = true;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.setGone(this.TVByName, hideByName);
            TextViewBindingAdapter.setText(this.TVByName, byText);
            TextViewBindingAdapter.setText(this.TVDate, date);
            TextViewBindingAdapter.setText(this.TVStageName, key);
            TextViewBindingAdapter.setText(this.TVTime, time);
            ViewBindingsKt.setVisible(this.collapseBtn, hasMultipleSteps);
            this.dotImg.setImageDrawable(dotDrawable);
            ViewBindingsKt.setVisible(this.fieldsLL, fieldsVisible);
            // line2 and the divider both follow lastStage through setInvisible, so the last
            // entry's connector and divider change together.
            ViewBindingsKt.setInvisible(this.line2, lastStage);
            // A new ColorDrawable is created on each pass, even when the color has not changed.
            this.line2.setBackground(new ColorDrawable(lineColor));
            ViewBindingsKt.setInvisible(this.mboundView9, lastStage);
        }
    }
}
