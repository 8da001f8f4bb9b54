/*
 * Binds the project selection screen to SelectElmsProjectViewModel and two Boolean flags. It
 * decides which of the shimmer, the empty view and the project list is visible, whether the
 * proceed button is enabled and whether the action group shows. Setters and LiveData observers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock and writes only the views whose inputs changed. Clicks come back
 * through four OnClickListener instances, each tagged with a source id, to
 * _internalCallbackOnClick, which turns them into events on the view model.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding;

import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.directory.project.ProjectListOpenMode;
import ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectElmsProjectEvent;
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectElmsProjectViewModel;
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectedProjects;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class FragmentSelectElmsProjectsBindingImpl extends FragmentSelectElmsProjectsBinding implements OnClickListener.Listener {

    /**
     * Extra entries for mapBindings: each key's view is stored at the paired slot, 8 or 9, of the
     * bindings array, and neither slot is passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363497, 8);
        sViewsWithIds.put(2131362863, 9);
    }

    public final OnClickListener mCallback6;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback5;

    /**
     * Pending-update bits: 0x1 selected count, 0x2 selection mode, 0x4 showLoading, 0x8 showEmpty,
     * 0x10 view model, 0x20 everything; 0x40 and 0x80 are set only inside executeBindings. It is
     * read and written only under this object's lock, and it starts at -1 so every bit is pending
     * before the first bind.
     */
    public long mDirtyFlags = -1L;

    public FragmentSelectElmsProjectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: slot 0 is cast to ConstraintLayout, slots 1 to 7 go to the
        // superclass, and slots 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentSelectElmsProjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatButton) bindings[5],
                (Group) bindings[7],
                (AppCompatButton) bindings[6],
                (EmptyView) bindings[4],
                (RecyclerView) bindings[2],
                (ShimmerWrapper) bindings[3],
                (Toolbar) bindings[1]
        );

        this.BtnProceed.setTag(null);
        this.actionsGRP.setTag(null);
        this.dismissBtn.setTag(null);
        this.emptyView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.projectsRV.setTag(null);
        this.shimmer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);

        // These source ids are the cases in _internalCallbackOnClick: 1 is the toolbar action, 2
        // the toolbar back button, 3 proceed and 4 dismiss, matching where executeBindings
        // attaches each listener.
        this.mCallback6 = new OnClickListener(this, 3);
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback7 = new OnClickListener(this, 4);
        this.mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR because 0x20 is part of every mask in
            // executeBindings, so it alone redoes every view, including the listener attachment
            // that nothing else triggers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the selected count
        // and 1 for the selection mode. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedCountAsLiveData((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelSelectionModeAsLiveData((LiveData<ProjectListOpenMode>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCountAsLiveData(LiveData<Integer> ViewModelSelectedCountAsLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the bit; any other id returns
        // false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelSelectionModeAsLiveData(LiveData<ProjectListOpenMode> ViewModelSelectionModeAsLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Each setter stores its value, sets its own bit, notifies property observers with the same id
     * that setVariable checks, and requests a rebind instead of touching views.
     */
    @Override
    public final void setShowLoading(@Nullable Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setShowEmpty(@Nullable Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable SelectElmsProjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * An id this layout does not declare returns false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (35 == variableId) {
            setShowLoading((Boolean) variable);
        } else if (34 == variableId) {
            setShowEmpty((Boolean) variable);
        } else if (45 == variableId) {
            setViewModel((SelectElmsProjectViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showLoading = mShowLoading;
        Boolean showEmpty = mShowEmpty;
        SelectElmsProjectViewModel viewModel = mViewModel;
        boolean projectsVisible = false;

        boolean shimmerVisible;
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showLoading hides the
            // shimmer.
            shimmerVisible = ViewDataBinding.safeUnbox(showLoading);
        } else {
            shimmerVisible = false;
        }

        boolean emptyVisible;
        boolean notEmpty;
        // 0x2c covers the inputs of the list visibility: showLoading, showEmpty and a full rebind.
        // A null showEmpty counts as false.
        if ((dirtyFlags & 0x2cL) != 0) {
            emptyVisible = ViewDataBinding.safeUnbox(showEmpty);
            notEmpty = !emptyVisible;
            // 0x80: the loading state is needed to decide the list visibility
            if (notEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            emptyVisible = false;
            notEmpty = false;
        }

        boolean actionsVisible = false;
        boolean proceedEnabled = false;
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData selectedCount = viewModel != null ? viewModel.getSelectedCount() : null;
                // Re-registering moves observation to the current view model's LiveData, or drops
                // it when there is none, so onFieldChange reports changes from the right source.
                updateLiveDataRegistration(0, selectedCount);
                // The button is enabled only when the count is above zero. A missing view model,
                // LiveData or value unboxes to 0, so 0 > 0 disables it, while a count of 2 enables
                // it.
                proceedEnabled = ViewDataBinding.safeUnbox(selectedCount != null ? (Integer) selectedCount.getValue() : null) > 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData selectionMode = viewModel != null ? viewModel.getSelectionMode() : null;
                updateLiveDataRegistration(1, selectionMode);
                // A missing view model or value gives null, which also differs from NONE, so the
                // action group shows in that case too.
                actionsVisible = (selectionMode != null ? (ProjectListOpenMode) selectionMode.getValue() : null)
                        != ProjectListOpenMode.NONE;
            }
        }

        boolean notLoading;
        if ((dirtyFlags & 0x80L) != 0) {
            shimmerVisible = ViewDataBinding.safeUnbox(showLoading);
            notLoading = !shimmerVisible;
        } else {
            notLoading = false;
        }

        // The list is shown only when neither the empty view nor the loading shimmer is shown
        if ((dirtyFlags & 0x2cL) != 0 && notEmpty) {
            // Example: showEmpty false and showLoading false give notEmpty true and notLoading
            // true, so the list shows. With showLoading true it stays hidden, and with showEmpty
            // true projectsVisible keeps its false default.
            projectsVisible = notLoading;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.BtnProceed.setEnabled(proceedEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind. They need no later refresh because the
            // click handler reads mViewModel at click time.
            this.BtnProceed.setOnClickListener(mCallback6);
            this.dismissBtn.setOnClickListener(mCallback7);
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback4);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback5);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingsKt.setVisible(this.actionsGRP, actionsVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingsKt.setVisible(this.emptyView, emptyVisible);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindingsKt.setVisible(this.projectsRV, projectsVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingsKt.setVisible(this.shimmer, shimmerVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The view model is read at click time, so one set after binding is used; with none set,
        // every click is ignored.
        SelectElmsProjectViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.get_event().setValue(SelectElmsProjectEvent.Discard.INSTANCE);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    // With nothing selected, proceed does nothing. Otherwise the selection and the
                    // application type key are stored under "selected_elms_projects" in the
                    // previous SavedStateHandle, if there is one, before Discard is emitted.
                    ArrayList selectedProjects = viewModel.getSelectedProjects();
                    if (!selectedProjects.isEmpty()) {
                        SavedStateHandle prevSavedStateHandle = viewModel.getPrevSavedStateHandle();
                        if (prevSavedStateHandle != null) {
                            prevSavedStateHandle.set("selected_elms_projects",
                                    new SelectedProjects(selectedProjects, viewModel.getApplicationTypeKey()));
                        }
                        viewModel.get_event().setValue(SelectElmsProjectEvent.Discard.INSTANCE);
                    }
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.get_event().setValue(SelectElmsProjectEvent.Discard.INSTANCE);
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    // Emits OpenFilters with the view model's current filters and false.
                    SelectElmsProjectEvent.OpenFilters filters = new SelectElmsProjectEvent.OpenFilters(viewModel.getFilters(),
                            false);
                    viewModel.get_event().setValue(filters);
                }
                break;
            }
        }
    }
}
