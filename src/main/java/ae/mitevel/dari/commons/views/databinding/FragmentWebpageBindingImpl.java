/*
 * Binds the web page fragment layout to a WebPageViewModel: the view model's title LiveData is
 * shown in the toolbar, and a toolbar back click posts a Dismiss event to the view model. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, and updates just the views whose inputs changed.
 * The constructor maps the inflated views, tags the root with this binding and calls
 * invalidateAll, so the first pass sets both the back listener and the title.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.commons.views.webpage.WebPageEvent;
import ae.mitevel.dari.commons.views.webpage.WebPageViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class FragmentWebpageBindingImpl extends FragmentWebpageBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the bindings array; the root is at slot 0 and the toolbar at slot
     * 1, outside this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(2131363471, 3);
    }

    public final OnClickListener mCallback12;
    public long mDirtyFlags = -1L;

    public FragmentWebpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slots 0 to 3, which the private constructor casts to the root,
        // toolbar, web view and loading view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentWebpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LoadingFullScreenView) bindings[3], (Toolbar) bindings[1], (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Click callback given to the toolbar in executeBindings; its id 1 is never read by
        // _internalCallbackOnClick, which has only one action.
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which still passes the 0x7 test in executeBindings, so a full
            // invalidation re-reads the title and reattaches the back listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 45 is accepted, the same id setViewModel reports; any other id returns false and
        // leaves the binding unchanged.
        if (45 == variableId) {
            setViewModel((WebPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable WebPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read viewModel.title and move the LiveData
            // registration, but fails the 0x4 test, so the back listener is left as it is.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the registration made by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only the title bit, so a title change alone skips the listener step: flags
                // 0x1 pass the 0x7 test but fail the 0x4 test.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitleGetValue = null;
        LiveData<String> viewModelTitle = null;

        // Copy and clear under the lock, so a change that arrives during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebPageViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // Runs even when there is no view model, so slot 0 always tracks the current view
            // model's title rather than one from an earlier view model.
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null reaches setTitle when there is no view model, no title LiveData, or no value in
            // it yet.
            this.toolbar.setTitle(viewModelTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        WebPageViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Nothing happens without a view model, so a click before setViewModel is dropped.
            viewModel._event.setValue(WebPageEvent.Dismiss.INSTANCE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
