/*
 * Binds the success layout's views and turns their clicks into events on the SuccessViewModel.
 * Construction maps the views, tags the root with this binding and calls invalidateAll. The rebind
 * that follows runs executeBindings, which attaches two click callbacks. Each click then reads the
 * current mViewModel and posts OpenNextScreen or OpenContactUsScreen to its _event. mDirtyFlags is
 * guarded by synchronized(this) and records pending work between setViewModel or invalidateAll and
 * executeBindings.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.features.login.R;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;
import ae.mitevel.dari.features.login.success.SuccessEvent;
import ae.mitevel.dari.features.login.success.SuccessViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSuccessBindingImpl extends FragmentSuccessBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks a new view model and bit value 2 marks a full invalidation;
     * executeBindings acts on bit 2 only.
     */
    public long mDirtyFlags;
    public final OnClickListener mCallback23;
    public final OnClickListener mCallback22;

    static {
        // Views without binding expressions get array slots 3 to 7 so mapBindings can find them by
        // id; slots 0 to 2 hold the root and the two clickable views, found by their binding tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ITLoginSucceed, 3);
        sparseIntArray.put(R.id.TVBottomGuide, 4);
        sparseIntArray.put(R.id.TVCopyRights, 5);
        sparseIntArray.put(R.id.TVUserName, 6);
        sparseIntArray.put(R.id.TVAppVersion, 7);
    }

    public FragmentSuccessBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array is sized 8 so that it covers indices 0 through 7, which are used below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Views are mapped once and then passed on to the base binding
    private FragmentSuccessBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatButton) bindings[1], (TextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5]);
        this.mDirtyFlags = -1;
        // Clears the binding tags now that the views are mapped.
        this.BtnLogin.setTag((Object) null);
        this.BtnNeedHelp.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Storing the binding on the root view lets DataBindingUtil.getBinding retrieve it later.
        view.setTag(R.id.dataBinding, this);
        // Callback ids choose the branch in _internalCallbackOnClick: 1 belongs to the login
        // button and 2 to the help view.
        this.mCallback23 = new OnClickListener(this, 2);
        this.mCallback22 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which is when the click listeners get attached.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i) {
        SuccessViewModel successViewModel;
        // A click before any setViewModel, or after a null model was set, is dropped because both
        // branches check for null.
        if (i == 1) {
            SuccessViewModel successViewModel2 = this.mViewModel;
            if (successViewModel2 != null) {
                successViewModel2._event.setValue(SuccessEvent.OpenNextScreen.INSTANCE);
            }
        } else if (i == 2 && (successViewModel = this.mViewModel) != null) {
            successViewModel._event.setValue(SuccessEvent.OpenContactUsScreen.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits that a concurrent setViewModel
            // sets after this point stay pending for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the invalidation bit attaches listeners, and a new view model needs no rebind
        // because the callbacks read mViewModel at click time. For example, invalidateAll leaves
        // 2, and 2 & 2 is nonzero, so both listeners are set. setViewModel alone leaves 1, and 1 &
        // 2 is 0, so nothing changes.
        if ((j & 2) != 0) {
            this.BtnLogin.setOnClickListener(this.mCallback22);
            this.BtnNeedHelp.setOnClickListener(this.mCallback23);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending view-model bit is replaced; the invalidation
            // bit still covers all listener work.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 45 is BR.viewModel, the only variable of this layout.
        if (45 == variableId) {
            // A non-null value that is not a SuccessViewModel makes this cast throw
            // ClassCastException; null passes through and clears the model.
            setViewModel((SuccessViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property 45 so that observers of this binding see the change, then schedules a
        // rebind.
        notifyPropertyChanged(45);
        requestRebind();
    }
}
