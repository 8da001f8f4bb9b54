/*
 * Drives the professions list screen from showLoading, showEmpty and totalCount. Each setter
 * stores its value, sets its dirty bit (0x1, 0x2, 0x4) under the lock and requests a rebind;
 * invalidateAll sets 0x10 for a full refresh. executeBindings shows the loading view from
 * showLoading and the empty view from showEmpty. The label and list are visible only when the list
 * is neither empty nor loading. The label text is the pins_total_results string formatted with the
 * count.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.searchview.SearchView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentDirectoryProfessionsBindingImpl extends FragmentDirectoryProfessionsBinding {

    /**
     * Only the search view is found by id, into slot 5; the other views are located through their
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentDirectoryProfessionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentDirectoryProfessionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (EmptyView) bindings[4], (LoadingFullScreenView) bindings[3], (RecyclerView) bindings[2], (SearchView) bindings[5]);
        TVTotalResult.setTag(null);
        emptyView.setTag(null);
        loadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        professionRV.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings checks, so a full refresh updates every
            // view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 35, 34 and 41 select showLoading, showEmpty and totalCount; an unknown id returns
        // false.
        if (35 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (34 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (41 == variableId) {
            setTotalCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowLoading(@Nullable Boolean showLoading) {
        this.mShowLoading = showLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        this.mShowEmpty = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setTotalCount(@Nullable Integer totalCount) {
        this.mTotalCount = totalCount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean showEmpty = mShowEmpty;
        java.lang.Integer totalCount = mTotalCount;
        boolean showLoadingValue = false;
        boolean showEmptyValue = false;
        boolean notEmpty = false;
        boolean showResults = false;
        java.lang.String totalResultText = null;

        if ((dirtyFlags & 0x11L) != 0) {
            showLoadingValue = ViewDataBinding.safeUnbox(showLoading);
        }
        // Mask 0x13 covers loading, empty or full refresh, since list visibility depends on both
        // flags; a null showEmpty unboxes to false and so counts as not empty.
        long showEmptyDirty = dirtyFlags & 0x13L;
        if (showEmptyDirty != 0) {
            showEmptyValue = ViewDataBinding.safeUnbox(showEmpty);
            notEmpty = !showEmptyValue;
            if (notEmpty) {
                // 0x40 and 0x20 are local bits recording which branch notEmpty took; they never
                // reach mDirtyFlags.
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        long totalCountDirty = dirtyFlags & 0x14L;
        if (totalCountDirty != 0) {
            // A null count is formatted as "0".
            totalResultText = TVTotalResult.getResources().getString(R.string.pins_total_results, new Object[] {java.lang.Integer.toString(ViewDataBinding.safeUnbox(totalCount))});
        }
        // Results are only shown when the list is neither empty nor loading
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: showEmpty false and showLoading true give notEmpty true and then
            // showResults = !true = false, so the label and list stay hidden while the loading
            // view shows.
            showLoadingValue = ViewDataBinding.safeUnbox(showLoading);
            showResults = !showLoadingValue;
        }
        long resultsDirty = dirtyFlags & 0x13L;
        // When showEmpty is true the 0x40 branch is skipped and showResults is forced false,
        // leaving only the empty view visible.
        if (resultsDirty == 0 || !notEmpty) {
            showResults = false;
        }
        if (resultsDirty != 0) {
            ViewBindingsKt.setVisible(this.TVTotalResult, showResults);
            ViewBindingsKt.setVisible(this.professionRV, showResults);
        }
        if (totalCountDirty != 0) {
            TextViewBindingAdapter.setText(this.TVTotalResult, totalResultText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingsKt.setVisible(this.emptyView, showEmptyValue);
        }
        // showLoadingValue may also have been set in the 0x40 branch, but the loading view is only
        // updated when loading or a full refresh is dirty.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingsKt.setVisible(this.loadingView, showLoadingValue);
        }
    }
}
