/*
 * Binds the SignInUAEPass web sign-in layout and wires its toolbar back button to the view model.
 * The constructor maps five slots, passes the loader, progress bar, toolbar and web view to the
 * parent, creates one click listener with sourceId 1, and schedules the first pass.
 * executeBindings attaches that listener through the toolbar binding adapter when bit 0x2 is set,
 * which only invalidateAll does; setViewModel sets only bit 0x1. A back click posts a Dismiss
 * event to the model if one is bound.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;
import ae.mitevel.dari.features.login.uaepass.SignInUAEPassViewModel;
import ae.mitevel.dari.features.login.uaepass.UAEPassEvent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSignInUaePassBindingImpl extends FragmentSignInUaePassBinding implements OnClickListener.Listener {

    /**
     * The toolbar in slot 1 is found by its binding tag, so only slots 2 to 4 are listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.fullScreenProgress, 4);
    }
    // listeners
    public final OnClickListener mCallback1;
    // Represents, by index, the active fields as being dirty/changed.
    // Each index represents a single candidate change.
    public long mDirtyFlags = -1;
    @SuppressWarnings("PMD.NPathComplexity")
    public FragmentSignInUaePassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
            , null, sViewsWithIds));
    }
    private FragmentSignInUaePassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LoadingFullScreenView) bindings[4]
            , (ProgressBar) bindings[2]
            , (Toolbar) bindings[1]
            , (WebView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first pass, which attaches mCallback1. Until that pass runs, this binding has
        // set no back listener on the toolbar.
        invalidateAll();
    }
    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final void executeBindings() {

        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so this block runs after construction or after an
        // explicit full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
    }
    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 45 is BR.viewModel, the only variable of this layout.
        if (45 == variableId) {
            setViewModel((SignInUAEPassViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SignInUAEPassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The rebind that follows has nothing to update for this bit. The new model is picked
            // up when the back button is next clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @SuppressWarnings({"PMD.AvoidDeeplyNestedIfStmts", "PMD.NPathComplexity"})
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        SignInUAEPassViewModel viewModel = mViewModel;

        // With only one listener, every click arrives here and sourceId is not read. If no model
        // is bound, the click is dropped.
        if (viewModel != null) {
            viewModel._event.postValue(UAEPassEvent.Dismiss.INSTANCE);
        }
    }
}
