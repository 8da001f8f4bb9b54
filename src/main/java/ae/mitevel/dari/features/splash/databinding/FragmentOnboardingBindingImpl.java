/*
 * Concrete onboarding binding. mapBindings fills eight slots: slot 0 is the root, slot 1 is the
 * skip button, found by its layout tag, and slots 2 to 7 are the views with ids. The only
 * expression wires the skip button to mCallback1. A click reaches _internalCallbackOnClick, which
 * marks the first app open and posts OpenLoginScreen on the view model's event LiveData. Dirty bit
 * 1 means the view model changed, and bit 2 means the initial pass is pending.
 */
package ae.mitevel.dari.features.splash.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.splash.generated.callback.OnClickListener;
import ae.mitevel.dari.features.splash.onboarding.OnBoardingEvent;
import ae.mitevel.dari.features.splash.onboarding.OnBoardingViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class FragmentOnboardingBindingImpl extends FragmentOnboardingBinding implements OnClickListener.Listener {
    /**
     * Slots 2 (backBtnTV) and 5 (IVBackground) are found but not kept as fields.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Click listener with id 1, which is routed back to _internalCallbackOnClick.
     */
    public final OnClickListener mCallback1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.backBtnTV, 2);
        sparseIntArray.put(R.id.BtnBack, 3);
        sparseIntArray.put(R.id.backBtnGroup, 4);
        sparseIntArray.put(R.id.IVBackground, 5);
        sparseIntArray.put(R.id.introPager, 6);
        sparseIntArray.put(R.id.BtnNextFinish, 7);
    }

    public FragmentOnboardingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 slots: the root, the tagged skip button and six views with ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentOnboardingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (View) objArr[3], (AppCompatButton) objArr[7], (AppCompatButton) objArr[1], (Group) objArr[4], (ViewPager2) objArr[6]);
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate the skip button and the root, now that both
        // are captured.
        this.BtnSkip.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first executeBindings attaches a non-null listener.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // ae.mitevel.dari.features.splash.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i) {
        // Read once into a local; with no view model set, the click does nothing.
        OnBoardingViewModel onBoardingViewModel = this.mViewModel;
        if (onBoardingViewModel != null) {
            // The first-open flag is saved before the navigation event is posted.
            onBoardingViewModel.repo.setFirstTimeAppOpened();
            // postValue hands the value to the main thread, so observers get it asynchronously.
            onBoardingViewModel._event.postValue(OnBoardingEvent.OpenLoginScreen.INSTANCE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock; changes made after
            // this point wait for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2, so the listener is attached on the initial pass. After
        // setViewModel the flags are 1, 1 & 2 is 0, and nothing is rewired; the click still reads
        // the current view model.
        if ((j & 2) != 0) {
            this.BtnSkip.setOnClickListener(this.mCallback1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, which drops bit 1; executeBindings never reads bit 1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the variable id this binding treats as viewModel; any other id returns false, and
        // a value of the wrong type throws ClassCastException.
        if (45 == variableId) {
            setViewModel((OnBoardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // ae.mitevel.dari.features.splash.databinding.FragmentOnboardingBinding
    public final void setViewModel(OnBoardingViewModel onBoardingViewModel) {
        this.mViewModel = onBoardingViewModel;
        synchronized (this) {
            // Bit 1 records the view-model change under the same lock as executeBindings.
            this.mDirtyFlags |= 1;
        }
        // Observers of the binding are notified for id 45 before the rebind is scheduled.
        notifyPropertyChanged(45);
        requestRebind();
    }
}
