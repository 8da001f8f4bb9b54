/*
 * Builds the top-up screen's binding. mapBindings fills five slots: the root, the included loading
 * widget's binding, and three views found by id. The constructor hands these to the base class.
 * The dirty flags only record that a rebind is due. executeBindings clears them and forwards to
 * the included binding, so that binding's own data is still applied. Invalidation, pending checks
 * and the lifecycle owner all pass through to the included binding too.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.features.wallet.R;
import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the top-up screen: its views and the included loading widget. The layout binds no
 * expressions; the fragment drives the views through the view model's state.
 */
public class FragmentWalletTopUpBindingImpl extends FragmentWalletTopUpBinding {

    /**
     * Sized to the five binding slots that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the included loading widget, placed under root slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"widget_wallet_top_up_loading"},
            new int[] {1},
            new int[] {R.layout.widget_wallet_top_up_loading});
        // These three views are found by their ids and land in slots 2 to 4, the order in which
        // the base constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.BtnTopUp, 2);
        sViewsWithIds.put(R.id.ETTopUpAmount, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWalletTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWalletTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[3]
            , (ae.mitevel.dari.features.wallet.databinding.WidgetWalletTopUpLoadingBinding) bindings[1]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[4]
            );
        // Links the included binding to this one, so a rebind the loading widget requests is run
        // through this binding.
        setContainedBinding(this.loadingScreen);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2. setViewModel ORs in
     * 0x1. No bit selects any work in executeBindings.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades, so the loading widget rebinds in the same pass as this binding.
        loadingScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending only while this binding or the included one still has work. With both clear, it
        // returns false.
        return loadingScreen.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // viewModel
        if (45 == variableId) {
            setViewModel((WalletTopUpViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable WalletTopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 45, the same id setVariable accepts, so listeners on this binding see the
        // new model.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included widget's LiveData-driven views then observe with the same owner as this
        // screen.
        loadingScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared whatever bits were set, since nothing below depends on them.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, for example after the fragment sets
        // loadingScreenData.
        executeBindingsOn(loadingScreen);
    }
}
