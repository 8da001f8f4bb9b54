/*
 * Wires the add-occupant screen's toolbar back button, cancel button and submit button to an
 * AddOccupantViewModel held in mViewModel. Construction maps the root's views into the base-class
 * fields and creates three callbacks tagged with source ids. It then marks the binding dirty so
 * the first executeBindings attaches the listeners. Clicks come back through
 * _internalCallbackOnClick or _internalCallbackInvoke, which read mViewModel at that moment and
 * post a Dismiss or Submit event on its _event. Dirty state lives in mDirtyFlags and is read and
 * cleared under the instance lock.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.application.OccupantData;
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantData;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantEvent;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantResultData;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel;
import ae.mitevel.dari.features.application.base.generated.callback.Function0;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;

public class FragmentAddOccupantBindingImpl extends FragmentAddOccupantBinding implements OnClickListener.Listener, Function0.Listener {

    /**
     * Lists views that mapBindings finds by id rather than by binding tag, each with its slot in
     * the bindings array. Only the recycler view is listed here, so bindings[4] is filled and the
     * constructor can cast it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.occupantsRecyclerView, 4);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks that listeners must be attached. The
     * starting value -1 has every bit set; invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback carries the source id it reports back when fired: 1 is the toolbar back
     * button, 2 the submit button and 3 the cancel button.
     */
    public final OnClickListener mCallback16;
    public final Function0 mCallback15;
    public final OnClickListener mCallback14;

    public FragmentAddOccupantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 come from tagged views in the layout, and slot 4 comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentAddOccupantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ButtonWithLoadingAnimation) bindings[2]
            , (AppCompatButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[1]
            );
        // Removes the binding tags that mapBindings used to find these views; setRootTag then
        // links the root view back to this binding.
        this.BtnSubmit.setTag(null);
        this.btnCancel.setTag(null);
        this.container.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The callbacks are final fields, so they are assigned here, before invalidateAll
        // schedules the rebind that attaches them.
        mCallback16 = new OnClickListener(this, 3);
        mCallback15 = new Function0(this, 2);
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings only reacts to 0x2, so bit 0x1
                // would add nothing.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted and routed to setViewModel. Any other id returns false,
        // so the caller knows the variable does not belong to this layout.
        if (45 == variableId) {
            setViewModel((AddOccupantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AddOccupantViewModel ViewModel) {
        // The 0x1 bit requests a rebind, but executeBindings binds nothing from the view model. A
        // swapped view model takes effect on the next click, because the callbacks read mViewModel
        // at that moment.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing on the view model is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set by another thread during this
            // pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar gets its back-button listener through a binding adapter rather than
        // setOnClickListener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.BtnSubmit.setOnClickListener(mCallback15);
            this.btnCancel.setOnClickListener(mCallback16);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback14);
        }
    }

    // Source 1 is the toolbar back button, source 3 the cancel button; both dismiss.
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source 2 belongs to the submit callback and arrives through _internalCallbackInvoke
        // instead, so any other id is ignored here.
        if (sourceId != 1 && sourceId != 3) {
            return;
        }
        AddOccupantViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // With no view model the click does nothing.
            viewModel._event.setValue(AddOccupantEvent.Dismiss.INSTANCE);
        }
    }

    @Override
    public final void _internalCallbackInvoke() {
        // Copies every AddOccupantData into an OccupantData, formatting the birth date with that
        // entry's own sdf. It then posts one Submit event carrying the unit registration number
        // and the list.
        AddOccupantViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Iterable<AddOccupantData> occupantsDataWrapperList = viewModel.occupantsDataWrapperList;
            // collectionSizeOrDefault gives the size when the iterable is a Collection and 10
            // otherwise; the value is only the starting capacity of the list.
            ArrayList<OccupantData> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(occupantsDataWrapperList, 10));
            for (AddOccupantData data : occupantsDataWrapperList) {
                String name = data.name;
                String nameAr = data.nameAr;
                String eid = data.eid;
                OccupantRelationship relationship = data.relationship;
                Date dateOfBirth = data.dateOfBirth;
                // A missing birth date stays null instead of being formatted. For example, an
                // entry with dateOfBirth null yields an OccupantData whose date argument is null.
                String formattedDateOfBirth = dateOfBirth != null ? data.sdf.format(dateOfBirth) : null;
                list.add(new OccupantData(name, nameAr, eid, relationship, formattedDateOfBirth));
            }
            // An empty wrapper list still produces a Submit event, with an empty occupant list.
            AddOccupantResultData resultData = new AddOccupantResultData(viewModel.unitRegNumber, list);
            viewModel._event.setValue(new AddOccupantEvent.Submit(resultData));
        }
    }
}
