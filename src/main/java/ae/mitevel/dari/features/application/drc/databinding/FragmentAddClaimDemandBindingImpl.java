/*
 * Binds the add-claim-demand form. Three input fields get fixed hints and titles from string
 * resources, the close button calls the view model's dismiss, and the submit button calls its
 * submit. Setters and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the same lock and does the view work.
 * Both click callbacks look up mViewModel when they fire, so replacing the view model needs no
 * view updates.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.drc.BR;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.features.application.drc.generated.callback.Function0;
import ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAddClaimDemandBindingImpl extends FragmentAddClaimDemandBinding implements Function0.Listener, OnClickListener.Listener {

    /**
     * Views that have ids but no bound expressions; mapBindings stores them at these slots, after
     * the six tagged views at slots 0 to 5, in an array of 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.TVTitle, 6);
        sViewsWithIds.put(R.id.touchInterceptorView, 7);
    }
    // state
    public long mDirtyFlags = -1L;
    // listeners
    public final Function0 mCallback3;
    /**
     * mCallback2 sends close clicks to _internalCallbackOnClick and mCallback3 sends submit
     * invocations to _internalCallbackInvoke; both route back into this object.
     */
    public final OnClickListener mCallback2;

    public FragmentAddClaimDemandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array that the private constructor casts
        // from; the size 8 must cover the highest slot, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentAddClaimDemandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ButtonWithLoadingAnimation) bindings[5]
            , (InputFieldWithStates) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (InputFieldWithStates) bindings[2]
            , (InputFieldWithStates) bindings[4]
            , (View) bindings[7]
            );
        // The layout tags only serve to locate views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.BtnSubmit.setTag(null);
        this.claimValue.setTag(null);
        this.closeBtn.setTag(null);
        this.container.setTag(null);
        this.demand.setTag(null);
        this.percentage.setTag(null);
        // Stores this binding on its root view so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new Function0(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Sets the full-setup bit so the first executeBindings pass attaches the listeners and
        // texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the initial -1 (all bits set) becomes just 0x2, the
                // only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the ignored 0x1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(AddClaimDemandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a view-model change. executeBindings does not test it, so the rebind
            // that follows changes no view, and the callbacks pick up the new model when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that the view-model property (id 45) changed.
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-setup bit does any work. For example, after setViewModel alone the flags
        // are 0x1, 0x1 & 0x2 is 0, and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.BtnSubmit.setOnClickListener(mCallback3);
            this.claimValue.setHint(this.claimValue.getResources().getString(R.string.claim_value));
            this.claimValue.setTitle(this.claimValue.getResources().getString(R.string.claim_value));
            this.closeBtn.setOnClickListener(mCallback2);
            this.demand.setHint(this.demand.getResources().getString(R.string.dispute_demand));
            this.demand.setTitle(this.demand.getResources().getString(R.string.dispute_demand));
            this.percentage.setHint(this.percentage.getResources().getString(R.string.dispute_percentage));
            this.percentage.setTitle(this.percentage.getResources().getString(R.string.dispute_percentage));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        AddClaimDemandViewModel viewModel = mViewModel;
        // A click that comes before a view model is set does nothing.
        if (viewModel != null) {
            viewModel.dismiss();
        }
    }
    @Override
    public final void _internalCallbackInvoke() {
        AddClaimDemandViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so callers can tell
        // it was not set, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AddClaimDemandViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
