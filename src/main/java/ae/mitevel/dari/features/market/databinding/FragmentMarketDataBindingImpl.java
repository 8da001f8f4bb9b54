/*
 * Binds the market data screen. It resolves the layout's views into fixed slots, attaches a click
 * callback to the toolbar back button, and turns that click into a Dismiss event on the view
 * model. All pending work is recorded in mDirtyFlags, guarded by the instance lock. Setters and
 * invalidateAll set bits and request a rebind, and executeBindings later takes those bits and
 * clears them.
 */
package ae.mitevel.dari.features.market.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.market.MarketDataEvent;
import ae.mitevel.dari.features.market.MarketDataViewModel;
import ae.mitevel.dari.features.market.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMarketDataBindingImpl extends FragmentMarketDataBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the bindings array: the web view goes to 2 and the loading view to
     * 3. Slot 0 is the root and slot 1 holds the toolbar, which is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.fullScreenProgress, 3);
    }

    @Nullable
    public final OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind. The starting value of -1 sets
     * every bit, but the constructor replaces it through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentMarketDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, toolbar, web view and loading view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentMarketDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LoadingFullScreenView) bindings[3], (Toolbar) bindings[1], (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The toolbar's layout tag is only needed to find the view, so it is cleared once the view
        // has been resolved.
        this.toolbar.setTag(null);
        // marks the root view as bound by this binding
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // This sets only bit 0x2, so the first executeBindings attaches the back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value rather than ORing it, so a pending 0x1 bit is dropped;
            // executeBindings reads only 0x2 anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the viewModel variable id, the same one passed to notifyPropertyChanged in
        // setViewModel; any other id returns false.
        if (45 == variableId) {
            setViewModel((MarketDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MarketDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set here, and executeBindings acts on 0x2 alone, so a new model
            // changes no view. The click callback reads mViewModel at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so flags set while bindings run
            // start a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // mCallback1 is created once in the constructor, so attaching it on full rebinds only
            // is enough.
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        MarketDataViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after it has been set to null, does nothing.
        if (viewModelJavaLangObjectNull) {

            // Each back click posts the same Dismiss singleton to the model's event holder.
            viewModel._event.setValue(MarketDataEvent.Dismiss.INSTANCE);
        }
    }
}
