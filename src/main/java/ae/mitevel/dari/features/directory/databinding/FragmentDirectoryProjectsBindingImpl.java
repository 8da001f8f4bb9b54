/*
 * Turns the three bindable values of the projects list into visibility and text on the empty view,
 * the shimmer and the total-result label. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the same
 * lock and recomputes only the outputs whose inputs changed. Bit 0x1 is showLoading, 0x2 is
 * showEmpty, 0x4 is totalCount and 0x10 is everything, so each input mask is the OR of its inputs
 * with 0x10.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.features.directory.R;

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

public class FragmentDirectoryProjectsBindingImpl extends FragmentDirectoryProjectsBinding  {

    /**
     * These views have ids but no expressions. Indices 4 and 5 slot searchView and projectsRV into
     * the array filled by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.projectsRV, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10. After
     * construction it changes only inside synchronized(this) blocks.
     */
    public long mDirtyFlags = -1L;

    public FragmentDirectoryProjectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: index 0 is the root ConstraintLayout, 1 to 3 are the tagged
        // views, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentDirectoryProjectsBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (EmptyView) bindings[3],
                (RecyclerView) bindings[5], (SearchView) bindings[4],
                (ShimmerWrapper) bindings[2]);
        // The lookup tags are cleared once the views are found. The root then carries this binding
        // under R.id.dataBinding, so the binding can be fetched back from the view.
        this.TVTotalResult.setTag(null);
        this.emptyView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shimmer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by property id to the matching setter, using the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, so the view model can be set only
        // through setViewModel. A value of the wrong type throws ClassCastException at the cast.
        if (34 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (35 == variableId) {
            setShowLoading((Boolean) variable);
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
    public final void setShowLoading(@Nullable Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setShowEmpty(@Nullable Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setTotalCount(@Nullable Integer TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(ae.mitevel.dari.features.directory.projects.DirectoryProjectsViewModel viewModel) {
        // Only stores the field: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs during this pass sets its
        // bit afresh and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean showEmpty = mShowEmpty;
        java.lang.Integer totalCount = mTotalCount;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEmptyItemsShowEmptyEmptyViewGoneViewGoneViewVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxTotalCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEmpty = false;
        java.lang.String TVTotalResultAndroidStringTotalResultJavaLangStringIntegerToStringTotalCount = null;
        boolean totalCountNull = false;
        boolean TVTotalResultGoneViewGoneViewVisible = false;
        java.lang.String javaLangIntegerToStringTotalCount = null;
        boolean notShowLoading = false;
        boolean TVTotalResultVisible = false;
        boolean TVTotalResultInvisible = false;

        // safeUnbox turns a null Boolean into false, so an unset showLoading reaches the shimmer
        // as false.
        if ((dirtyFlags & 0x11L) != 0) {
                // read ShowLoading
                androidxDatabindingViewDataBindingSafeUnboxShowLoading = ViewDataBinding.safeUnbox(showLoading);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // read ShowEmpty
                androidxDatabindingViewDataBindingSafeUnboxShowEmpty = ViewDataBinding.safeUnbox(showEmpty);
                // read !ShowEmpty
                androidxDatabindingViewDataBindingSafeUnboxShowEmptyItemsShowEmptyEmptyViewGoneViewGoneViewVisible = !androidxDatabindingViewDataBindingSafeUnboxShowEmpty;
            // Bits 0x40 and 0x20 live only in this local copy. 0x40 marks showEmpty as false and
            // enables the !showLoading read below; 0x20 marks it true and gates nothing.
            if ((dirtyFlags & 0x13L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowEmptyItemsShowEmptyEmptyViewGoneViewGoneViewVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read safeUnbox(TotalCount)
                androidxDatabindingViewDataBindingSafeUnboxTotalCount = ViewDataBinding.safeUnbox(totalCount);
                // read TotalCount == null
                totalCountNull = (totalCount) == (null);
            // Likewise, 0x80 marks a non-null total and 0x100 a null one; only 0x80 gates a later
            // block.
            if ((dirtyFlags & 0x14L) != 0) {
                if(totalCountNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // A null total unboxes to 0, so the text is still formatted. For a total of 12,
                // the string resource receives "12" as its argument.
                javaLangIntegerToStringTotalCount = java.lang.Integer.toString(androidxDatabindingViewDataBindingSafeUnboxTotalCount);
                // read the total result text
                TVTotalResultAndroidStringTotalResultJavaLangStringIntegerToStringTotalCount = TVTotalResult.getResources().getString(R.string.pins_total_results, javaLangIntegerToStringTotalCount);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read !ShowLoading
                androidxDatabindingViewDataBindingSafeUnboxShowLoading = ViewDataBinding.safeUnbox(showLoading);
                notShowLoading = !androidxDatabindingViewDataBindingSafeUnboxShowLoading;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read safeUnbox(TotalCount) <= 0
                TVTotalResultGoneViewGoneViewVisible = androidxDatabindingViewDataBindingSafeUnboxTotalCount <= 0;
        }
        // shown only while neither empty nor loading
        if ((dirtyFlags & 0x13L) != 0) {
                // Example: showEmpty false with showLoading true gives true ? false, which is
                // false. showEmpty true yields false without using showLoading. After
                // invalidateAll with both null, the result is true.
                TVTotalResultVisible = androidxDatabindingViewDataBindingSafeUnboxShowEmptyItemsShowEmptyEmptyViewGoneViewGoneViewVisible ? notShowLoading : false;
        }
        // hidden when there is no positive total
        if ((dirtyFlags & 0x14L) != 0) {
                // Example: a null total gives true, 0 or -3 gives true, and 7 gives false.
                TVTotalResultInvisible = totalCountNull ? true : TVTotalResultGoneViewGoneViewVisible;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingsKt.setVisible(this.emptyView, androidxDatabindingViewDataBindingSafeUnboxShowEmpty);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingsKt.setVisible(this.shimmer, androidxDatabindingViewDataBindingSafeUnboxShowLoading);
        }
        // Each of these calls reapplies only when its own inputs changed, so a change to
        // totalCount alone leaves the last setVisible result on TVTotalResult untouched.
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingsKt.setVisible(this.TVTotalResult, TVTotalResultVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // When both masks match, as after invalidateAll, this runs after setVisible on the
            // same view, so its effect is applied last.
            ViewBindingsKt.setInvisible(this.TVTotalResult, TVTotalResultInvisible);
            TextViewBindingAdapter.setText(this.TVTotalResult, TVTotalResultAndroidStringTotalResultJavaLangStringIntegerToStringTotalCount);
        }
    }
}
