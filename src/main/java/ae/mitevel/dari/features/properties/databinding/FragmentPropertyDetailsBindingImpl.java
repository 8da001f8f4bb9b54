/*
 * Binds the property details screen's status labels, construction text and click handlers to a
 * PropertyDetailsViewModel. setViewModel, invalidateAll and the LiveData change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, re-reads the two LiveData values it observes, and updates only the views
 * whose inputs changed. The header flags decide which local branch bits get set, and those bits
 * decide whether the property system type must be read at all. Clicks come back through
 * _internalCallbackOnClick, which posts an event to the view model's event LiveData.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;
import ae.mitevel.dari.core.local.entity.property.PropertyType;
import ae.mitevel.dari.features.properties.details.PropertyDetailsViewModel;
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent;
import ae.mitevel.dari.features.properties.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class FragmentPropertyDetailsBindingImpl extends FragmentPropertyDetailsBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the bindings array. Slots not listed here (0 to 9) hold
     * views the layout marks by tag, which is why the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits record what must be rebound: 0x1 means construction status changed, 0x2 header data
     * changed, 0x4 view model replaced, and 0x8 full invalidation. executeBindings adds 0x10
     * through 0x800 locally for branch results. The starting value of -1 marks everything dirty,
     * and the constructor then replaces it through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Click listener with source id 2, attached to btnInitServices; it forwards to
     * _internalCallbackOnClick.
     */
    public final OnClickListener mCallback2;

    /**
     * Click listener with source id 1, attached to IVBack.
     */
    public final OnClickListener mCallback1;

    static {
        // Each put maps a view id to the slot where mapBindings stores that view. The array has 23
        // slots, so slots 10 to 22 are filled from this table.
        sViewsWithIds.put(R.id.backButton, 10);
        sViewsWithIds.put(2131362478, 11);
        sViewsWithIds.put(2131364609, 12);
        sViewsWithIds.put(R.id.IVPropertyHeader, 13);
        sViewsWithIds.put(R.id.fullScreenLoadingView, 14);
        sViewsWithIds.put(2131362096, 15);
        sViewsWithIds.put(R.id.TVHeaderSubTitle, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.TVTitle, 18);
        sViewsWithIds.put(R.id.RVPropertyDetails, 19);
        sViewsWithIds.put(R.id.bannerView, 20);
        sViewsWithIds.put(2131363471, 21);
        sViewsWithIds.put(2131364304, 22);
    }


    public FragmentPropertyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 23 slots, which the private constructor
        // then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private FragmentPropertyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order, and each index is
        // the slot where mapBindings put that view. The back button slot is wrapped in its own
        // binding only when that view was found.
        super(bindingComponent, root
        , (ImageView) bindings[8]
        , (AppCompatImageView) bindings[13]
        , (RecyclerView) bindings[19]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[18]
        , (TextView) bindings[3]
        , (AppBarLayout) bindings[11]
        , bindings[10] != null ? BackButtonBinding.bind((View) bindings[10]) : null
        , (FrameLayout) bindings[7]
        , (LinearLayout) bindings[20]
        , (MaterialButton) bindings[9]
        , (ConstraintLayout) bindings[14]
        , (LoadingFullScreenView) bindings[21]
        );
        // These views were located through their layout tags; the tags are cleared now that
        // references to them are held.
        this.IVBack.setTag(null);
        this.TVBlocked.setTag(null);
        this.TVConstructed.setTag(null);
        this.TVLeased.setTag(null);
        this.TVMortgaged.setTag(null);
        this.TVOffPlan.setTag(null);
        this.TVVacent.setTag(null);
        this.backView.setTag(null);
        this.btnInitServices.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The numbers given here are the source ids that _internalCallbackOnClick switches on.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings attaches the click
        // listeners and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs because 0x8 alone already satisfies every mask that
            // executeBindings tests (0xf, 0xd, 0xe and the listener check), so older bits add
            // nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false so the caller knows this
        // binding did not handle it.
        if (45 == variableId) {
            setViewModel((PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PropertyDetailsViewModel ViewModel) {
        // The field is written first and bit 0x4 is then set under the lock. A later
        // executeBindings therefore sees the new model and enters both the 0xd and 0xe paths.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the bindable property, then schedules a rebind instead of binding
        // right away.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the construction status LiveData and slot 1 is the header data LiveData, as
        // registered in executeBindings. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConstructionStatus((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderTitle((MutableLiveData<PropertyDetailsViewModel.HeaderData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConstructionStatus(MutableLiveData<String> ViewModelConstructionStatus, int fieldId) {
        // On field id 0, this sets bit 0x1 so that only the construction text path reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(MutableLiveData<PropertyDetailsViewModel.HeaderData> ViewModelHeaderTitle, int fieldId) {
        // Sets bit 0x2 so that only the header flag path reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so changes arriving during
            // binding land in a fresh set and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelConstructionStatusGetValue = null;
        boolean viewModelConstructionStatusNotEmpty = false;
        boolean viewModelHeaderTitleBlocked = false;
        boolean viewModelHeaderTitleMortgaged = false;
        boolean viewModelHeaderTitleLeased = false;
        boolean viewModelHeaderTitleOffPlan = false;
        boolean viewModelHeaderTitleGetNotLeased = false;
        LiveData<String> viewModelConstructionStatus = null;
        LiveData<PropertyDetailsViewModel.HeaderData> viewModelHeaderTitle = null;
        PropertyDetailsViewModel.HeaderData viewModelHeaderTitleGetValue = null;
        PropertySystemType viewModelPropertySystemType = null;
        boolean viewModelPropertySystemTypeTawtheeq = false;
        boolean viewModelPropertySystemTypeElms = false;

        PropertyDetailsViewModel viewModel = mViewModel;
        // 0xf covers any primary bit. Both inner masks include 0x4 and 0x8 because a new model or
        // a full invalidation means both LiveData values must be fetched again.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.constructionStatus
                    viewModelConstructionStatus = viewModel.getConstructionStatus();
                }
                // Registering the LiveData, even when it is null, keeps slot 0 pointed at the
                // current model's status and drops the observer on any earlier one. A later status
                // change then calls onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelConstructionStatus);

                if (viewModelConstructionStatus != null) {
                    // read viewModel.constructionStatus.getValue()
                    viewModelConstructionStatusGetValue = viewModelConstructionStatus.getValue();
                }

                // a missing status counts as not empty
                viewModelConstructionStatusNotEmpty = !((viewModelConstructionStatusGetValue != null) ? viewModelConstructionStatusGetValue.isEmpty() : false);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerTitle
                    viewModelHeaderTitle = viewModel.getHeaderTitle();
                }
                // Does the same for slot 1 with the header LiveData.
                updateLiveDataRegistration(1, viewModelHeaderTitle);

                if (viewModelHeaderTitle != null) {
                    // read viewModel.headerTitle.getValue()
                    viewModelHeaderTitleGetValue = viewModelHeaderTitle.getValue();
                }

                // With no header value, all four flags stay false. The not-leased flag is then
                // true, and the vacant label depends only on the system type.
                if (viewModelHeaderTitleGetValue != null) {
                    viewModelHeaderTitleBlocked = viewModelHeaderTitleGetValue.getBlocked();
                    viewModelHeaderTitleMortgaged = viewModelHeaderTitleGetValue.getMortgaged();
                    viewModelHeaderTitleLeased = viewModelHeaderTitleGetValue.isLeased();
                    viewModelHeaderTitleOffPlan = viewModelHeaderTitleGetValue.isOffPlan();
                }

                // Each flag becomes one of two local bits (false, true): mortgaged 0x100/0x200,
                // leased 0x10/0x20, off-plan 0x40/0x80 and not-leased 0x400/0x800. The inner check
                // repeats the enclosing mask, so it always passes here.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHeaderTitleMortgaged) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHeaderTitleLeased) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHeaderTitleOffPlan) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read !viewModel.headerTitle.getValue().isLeased
                viewModelHeaderTitleGetNotLeased = !viewModelHeaderTitleLeased;
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHeaderTitleGetNotLeased) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // 0xaa0 is the union of the four true-branch bits, so the system type is read only when
        // some flag is true. For example, mortgaged true with the others false gives 0x200 | 0x10
        // | 0x40 | 0x800: the type is read, TAWTHEEQ is tested through 0x800 and ELMS through
        // 0x200. Because leased and not-leased are opposites, 0x20 or 0x800 is always set on the
        // header path.
        if ((dirtyFlags & 0xaa0L) != 0) {
            if (viewModel != null) {
                // read viewModel.propertySystemType
                viewModelPropertySystemType = viewModel.getPropertySystemType();
            }

            // 0x820 means either leased or not-leased is true, which covers the two labels that
            // depend on TAWTHEEQ.
            if ((dirtyFlags & 0x820L) != 0) {
                // read viewModel.propertySystemType == TAWTHEEQ
                viewModelPropertySystemTypeTawtheeq = viewModelPropertySystemType == PropertySystemType.TAWTHEEQ;
            }
            // 0x280 means mortgaged or off-plan is true, which covers the two labels that depend
            // on ELMS.
            if ((dirtyFlags & 0x280L) != 0) {
                // read viewModel.propertySystemType == ELMS
                viewModelPropertySystemTypeElms = viewModelPropertySystemType == PropertySystemType.ELMS;
            }
        }

        boolean TVOffPlanVisible = false;
        boolean TVVacentVisible = false;
        boolean TVLeasedVisible = false;
        boolean TVMortgagedVisible = false;
        // Each label needs both its flag and the matching system type. For example, leased with
        // ELMS leaves TVLeased hidden, while leased with TAWTHEEQ shows it. TVBlocked uses the
        // blocked flag alone.
        if ((dirtyFlags & 0xeL) != 0) {
            TVOffPlanVisible = viewModelHeaderTitleOffPlan ? viewModelPropertySystemTypeElms : false;
            TVVacentVisible = viewModelHeaderTitleGetNotLeased ? viewModelPropertySystemTypeTawtheeq : false;
            TVLeasedVisible = viewModelHeaderTitleLeased ? viewModelPropertySystemTypeTawtheeq : false;
            TVMortgagedVisible = viewModelHeaderTitleMortgaged ? viewModelPropertySystemTypeElms : false;
        }
        // Listeners are attached only on full invalidation, which the constructor triggers. They
        // read mViewModel at click time, so a new model needs no rebinding of them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.IVBack.setOnClickListener(mCallback1);
            this.btnInitServices.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingsKt.setVisible(this.TVBlocked, viewModelHeaderTitleBlocked);
            ViewBindingsKt.setVisible(this.TVLeased, TVLeasedVisible);
            ViewBindingsKt.setVisible(this.TVMortgaged, TVMortgagedVisible);
            ViewBindingsKt.setVisible(this.TVOffPlan, TVOffPlanVisible);
            ViewBindingsKt.setVisible(this.TVVacent, TVVacentVisible);
        }
        // A null status sets the text to null but keeps the view visible, following the not-empty
        // rule above; an empty string hides the view.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.TVConstructed, viewModelConstructionStatusGetValue);
            ViewBindingsKt.setVisible(this.TVConstructed, viewModelConstructionStatusNotEmpty);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The source ids come from the OnClickListener instances built in the constructor.
        switch(sourceId) {
            case 2: {
                PropertyDetailsViewModel viewModel = mViewModel;
                // A click that arrives before any view model is set does nothing.
                if (viewModel != null) {
                    PropertyType viewModelPropertyType = viewModel.getPropertyType();
                    // The event carries the model's current ids and system type; a null property
                    // type falls back to UNIT.
                    PropertyDetailsEvent.OpenServiceListScreen openServiceListScreenPropertyDetailsEvent = new PropertyDetailsEvent.OpenServiceListScreen(viewModel.getPropertyID(), viewModel.getMunicipalityId(), viewModel.getContractId(), viewModel.getPropertySystemType(), ((viewModelPropertyType != null) ? viewModelPropertyType : PropertyType.UNIT));
                    // setValue delivers the event to active observers and must be called on the
                    // main thread, which is where click callbacks run.
                    viewModel.get_event().setValue(openServiceListScreenPropertyDetailsEvent);
                }
                break;
            }
            case 1: {
                PropertyDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // On a back arrow click, this posts the shared Dismiss instance.
                    viewModel.get_event().setValue(PropertyDetailsEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }
}
