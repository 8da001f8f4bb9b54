/*
 * Wires the property review screen's cancel, next and toolbar back clicks to a
 * PropertyReviewDetailsViewModel. Binding only attaches the three listeners on full invalidation.
 * Each click reads mViewModel at that moment and posts a Dismiss event. The next button first
 * hands a review result back to the previous screen's saved state.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.properties.generated.callback.OnClickListener;
import ae.mitevel.dari.features.properties.review.PropertyDetailsReviewEvent;
import ae.mitevel.dari.features.properties.review.PropertyReviewConst;
import ae.mitevel.dari.features.properties.review.PropertyReviewDetailsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.SavedStateHandle;

public class FragmentReviewPropertyBindingImpl extends FragmentReviewPropertyBinding implements OnClickListener.Listener {

    /**
     * Slots 4 to 6 are found by view id. Slots 1 to 3 are tagged views whose tags the constructor
     * clears, and slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new view model and 0x2 marks a full invalidation; only 0x2 changes any view.
     */
    public long mDirtyFlags = -1L;

    /**
     * Source id 1, used for the toolbar back button.
     */
    public final OnClickListener mCallback8;

    /**
     * Source id 3, used for btnNext.
     */
    public final OnClickListener mCallback10;

    /**
     * Source id 2, used for btnCancel.
     */
    public final OnClickListener mCallback9;

    static {
        sViewsWithIds.put(R.id.fieldsLL, 4);
        sViewsWithIds.put(2131362549, 5);
        sViewsWithIds.put(2131363471, 6);
    }


    public FragmentReviewPropertyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots, with slot 0 holding the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentReviewPropertyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (AppCompatButton) bindings[2]
        , (AppCompatButton) bindings[3]
        , (LinearLayout) bindings[4]
        , (LoadingFullScreenView) bindings[6]
        , (Toolbar) bindings[1]
        );
        this.btnCancel.setTag(null);
        this.btnNext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The field names and source ids differ (mCallback8 has id 1, mCallback10 id 3 and
        // mCallback9 id 2); _internalCallbackOnClick switches on the ids.
        mCallback8 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit that executeBindings tests, so this alone makes sure the
            // listeners get attached.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((PropertyReviewDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PropertyReviewDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings does not test, so replacing the model rebinds
            // nothing; the listeners already read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change ever needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaching the listeners happens once per full invalidation; the toolbar listener goes
        // through a custom binding helper rather than a plain setter.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback9);
            this.btnNext.setOnClickListener(mCallback10);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 3: {
                PropertyReviewDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    SavedStateHandle viewModelPreviousSavedStateHandle = viewModel.getPreviousSavedStateHandle();
                    if (viewModelPreviousSavedStateHandle != null) {
                        // The result is stored under the key "result" in the previous screen's
                        // handle, built from the model's current application type, ids and system
                        // type. If there is no previous handle, the result is skipped but the
                        // screen still dismisses.
                        viewModelPreviousSavedStateHandle.set("result", new PropertyReviewConst.PropertyDetailsReviewResult(viewModel.getApplicationType(), viewModel.getPropertyID(), viewModel.getMunicipalityId(), viewModel.getPropertySystemType()));
                    }
                    viewModel.get_event().setValue(PropertyDetailsReviewEvent.Dismiss.INSTANCE);
                }
                break;
            }
            // Cancel and toolbar back behave the same way: they dismiss without writing any
            // result.
            case 2: {
                PropertyReviewDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.get_event().setValue(PropertyDetailsReviewEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 1: {
                PropertyReviewDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.get_event().setValue(PropertyDetailsReviewEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }
}
