/*
 * Binds the profession-employees screen, whose only bound behaviour is the toolbar back button. On
 * a full refresh, executeBindings attaches one click callback, and a click posts
 * DirectoryProfessionEmployeeEvent.Dismiss to the bound view model. Setting the view model sets
 * bit 0x1 and invalidateAll sets bit 0x2. Only 0x2 leads to a view update, because the handler
 * reads mViewModel at click time.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.generated.callback.OnClickListener;
import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeeEvent;
import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentDirectoryProfessionEmployeesBindingImpl extends FragmentDirectoryProfessionEmployeesBinding implements OnClickListener.Listener {

    /**
     * The search view and list are found by resource id into slots 2 and 3 of the four-slot
     * bindings array; slot 0 is the root layout and slot 1 the toolbar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.employeesRV, 3);
    }

    public final OnClickListener mCallback18;
    public long mDirtyFlags = -1L;

    public FragmentDirectoryProfessionEmployeesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDirectoryProfessionEmployeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (SearchView) bindings[2], (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source number 1; it is the only callback, so the click handler does not inspect
        // sourceId.
        mCallback18 = new OnClickListener(this, 1);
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
            // 0x2 is the bit executeBindings checks before attaching the back-button listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the view-model variable id; other ids are refused with false.
        if (45 == variableId) {
            setViewModel((DirectoryProfessionEmployeesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DirectoryProfessionEmployeesViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setViewModel and invalidateAll schedule a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A view-model change alone (bit 0x1) leaves the toolbar untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Clicks with no bound view model are ignored.
        DirectoryProfessionEmployeesViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel._event.setValue(DirectoryProfessionEmployeeEvent.Dismiss.INSTANCE);
        }
    }
}
