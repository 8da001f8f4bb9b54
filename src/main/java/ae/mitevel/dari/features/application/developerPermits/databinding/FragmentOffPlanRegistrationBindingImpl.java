/*
 * Wires the off-plan registration screen's toolbar back action and its proceed and dismiss buttons
 * to events on the view model. The constructor maps the layout's views into a ten-slot array,
 * hands them to the base class, then creates three click callbacks and schedules a full rebind.
 * executeBindings attaches those callbacks only while the invalidate-all dirty bit is set, and
 * each click reads mViewModel at that moment rather than when the listener was attached.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOffPlanRegistrationBindingImpl extends FragmentOffPlanRegistrationBinding implements ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get slots 4 to 9 of the bindings array; slots 0
        // to 3 are the tagged root, toolbar and two buttons, which the private constructor reads
        // by index.
        sViewsWithIds.put(2131363471, 4);
        sViewsWithIds.put(R.id.fieldsLL, 5);
        sViewsWithIds.put(2131362549, 6);
        sViewsWithIds.put(2131362578, 7);
        sViewsWithIds.put(R.id.preTV, 8);
        sViewsWithIds.put(2131363497, 9);
    }
    // listeners
    public final ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener mCallback3;
    public final ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener mCallback1;
    public final ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener mCallback2;

    public FragmentOffPlanRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count and must cover the highest index, 9, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentOffPlanRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[4]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        // The layout tags used for mapping are cleared once the views are found, and the root is
        // tagged with this binding under R.id.dataBinding so the binding can be retrieved from its
        // view.
        this.BtnProceed.setTag(null);
        this.dismissBtn.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit executeBindings tests; this overwrites the all-ones
                // initial value, leaving one pending full bind.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // showEmpty is not bound in this layout
    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        this.mShowEmpty = showEmpty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // 34 routes to setShowEmpty, and 45 to setViewModel, the same id notifyPropertyChanged
        // sends there.
        if (34 == variableId) {
            setShowEmpty((Boolean) variable);
        } else if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.offplanpermits.OffPlanRegistrationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ae.mitevel.dari.features.application.offplanpermits.OffPlanRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model dirty, but executeBindings acts on nothing but 0x8, so
            // a new view model does not touch the views; the callbacks pick it up on the next
            // click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked trace: after the constructor the flags are 8, so the first pass attaches all
        // three listeners; a later setViewModel makes them 4, and that pass clears the flags
        // without changing any view.
        if ((dirtyFlags & 0x8L) != 0) {
            this.BtnProceed.setOnClickListener(mCallback2);
            this.dismissBtn.setOnClickListener(mCallback3);
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
    }

    // 1: toolbar back, 2: proceed button, 3: dismiss button
    @Override
    public void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1:
            case 3: {
                ae.mitevel.dari.features.application.offplanpermits.OffPlanRegistrationViewModel viewModel = mViewModel;
                // A click before any view model is set, or after it is set to null, is ignored.
                if (viewModel != null) {
                    viewModel.get_event().setValue(ae.mitevel.dari.features.application.offplanpermits.OffPlanEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                ae.mitevel.dari.features.application.offplanpermits.OffPlanRegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.get_event().setValue(ae.mitevel.dari.features.application.offplanpermits.OffPlanEvent.InitApplication.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
