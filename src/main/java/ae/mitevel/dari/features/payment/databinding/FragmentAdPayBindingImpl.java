/*
 * Binds the ad-pay screen layout. The constructor resolves four view slots, creates one click
 * callback and sets the listener flag, so the first executeBindings routes the toolbar's back
 * button to that callback. A back click posts Dismiss to the view model's event; it reads the view
 * model at the moment of the click and skips the post while the view model is null. The web view
 * and progress bar are only looked up in this binding.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.payment.adpay.AdPayEvent;
import ae.mitevel.dari.features.payment.adpay.AdPayViewModel;
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAdPayBindingImpl extends FragmentAdPayBinding implements OnClickListener.Listener {

    /**
     * The web view and progress bar have ids but no binding expressions; they land in slots 2 and
     * 3, matching the casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    public final OnClickListener mCallback5;

    public FragmentAdPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the tagged toolbar at 1, the web view at 2 and the progress
        // bar at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentAdPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[3]
            , (Toolbar) bindings[1]
            , (WebView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the toolbar were found by tag, so only their tags are cleared.
        this.toolbar.setTag(null);
        setRootTag(root);
        // sourceId 1; the handler ignores it because this is the only callback.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending flags with the listener flag alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 maps to viewModel; any other id returns false.
        if (45 == variableId) {
            setViewModel((AdPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AdPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not read flag 0x1, so a new view model only changes where back
            // clicks post.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached through ToolbarBindingsKt.setOnBackBtnClickListener, not set on the toolbar
            // view directly; this runs only when the listener flag is set.
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback5);
        }
    }

    /**
     * Handles the back click whatever the sourceId is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        AdPayViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.get_event().setValue(AdPayEvent.Dismiss.INSTANCE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
