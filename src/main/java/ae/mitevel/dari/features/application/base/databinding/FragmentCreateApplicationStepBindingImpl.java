/*
 * Connects a create-application step screen to a CreateApplicationViewModel. The constructor maps
 * the layout's views into slots, creates two click callbacks and requests a first full bind, and
 * executeBindings then attaches those callbacks to the next and previous buttons. No view reads
 * from the model; the click handlers read mViewModel when a click happens. A previous-button click
 * reaches _internalCallbackOnClick, which steps back or dismisses. A next-button click reaches
 * _internalCallbackOnClick1, which picks between a pre-checkout action, a confirmation prompt and
 * a submit event.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.base.controller.ApplicationController;
import ae.mitevel.dari.features.application.base.generated.callback.ButtonWithLoadingAnimationClickListener;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCreateApplicationStepBindingImpl extends FragmentCreateApplicationStepBinding implements OnClickListener.Listener, ButtonWithLoadingAnimationClickListener.Listener {

    // ids of views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 (the root, the next button and the previous button) are found through their
        // binding tags. The views listed here are found by id and land in slots 3 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fieldScrollView, 3);
        sViewsWithIds.put(R.id.fieldsLL, 4);
        sViewsWithIds.put(R.id.touchInterceptorView, 5);
        sViewsWithIds.put(2131363471, 6);
        sViewsWithIds.put(2131362863, 7);
        sViewsWithIds.put(R.id.contractPreviewBtn, 8);
        sViewsWithIds.put(R.id.preTV, 9);
    }
    // 0x1: viewModel changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback9;
    public final ButtonWithLoadingAnimationClickListener mCallback8;

    public FragmentCreateApplicationStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, and the private constructor casts each slot to the view
        // type at that position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentCreateApplicationStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[8]
            , (NestedScrollView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LoadingFullScreenView) bindings[6]
            , (ButtonWithLoadingAnimation) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (AppCompatButton) bindings[2]
            , (View) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag-located views have their lookup tags cleared once they are mapped.
        this.nextBtn.setTag(null);
        this.prevButton.setTag(null);
        // marks the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // The 2 and 1 are the sourceId each callback reports. Both callbacks are built before
        // invalidateAll, so the first full bind has them to attach.
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new ButtonWithLoadingAnimationClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because the full-rebind bit covers everything
                // the view-model bit would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(@Nullable CreateApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings acts only on 0x2. A new
            // model therefore changes nothing on screen, and the click handlers pick it up on the
            // next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no change report can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so bits set during a pass schedule
            // a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on a full rebind. With flag 0x1 alone (the view model
            // swapped), this block is skipped.
            ButtonWithLoadingAnimationBindingsKt.onClick(this.nextBtn, mCallback8);
            this.prevButton.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        CreateApplicationViewModel viewModel = mViewModel;
        // With no model bound, the click does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismissOrBackAStep();
        }
    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // localize variables for thread safety
        CreateApplicationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The checks run in order. On a checkout step where the controller wants a
            // pre-checkout action, that action wins. Otherwise showStepConfirmation decides
            // between a confirmation prompt and posting getSubmitStepDataRequest() as an event.
            // For example, a checkout step whose getWillDoActionBeforeCheckout is false falls
            // through to the confirmation check.
            boolean isCheckoutStep = viewModel.isCheckoutStep();
            ApplicationController applicationController = viewModel.applicationController;
            if (isCheckoutStep && applicationController.getWillDoActionBeforeCheckout()) {
                applicationController.doActionBeforeCheckout();
            } else if (applicationController.showStepConfirmation(viewModel.getCurrentStepKey(), viewModel.getAllUserInputs(), viewModel.applicationRepo.getApplicationStatus())) {
                applicationController.showSubmitStepConfirmation(viewModel.getCurrentStepKey(), viewModel.getAllUserInputs());
            } else {
                viewModel._event.setValue(viewModel.getSubmitStepDataRequest());
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.base.CreateApplicationViewModel) variable);
        } else {
            // Unknown ids return false, which tells the caller this binding has no such variable.
            return false;
        }
        return true;
    }
}
