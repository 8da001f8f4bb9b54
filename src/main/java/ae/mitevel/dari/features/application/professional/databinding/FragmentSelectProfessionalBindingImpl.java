/*
 * Connects the select-professional fragment layout to a SelectProfessionalViewModel. The
 * constructor maps the views into slots, creates click listeners tagged 1 and 2, and marks
 * everything dirty. executeBindings then attaches those listeners to the toolbar back button and
 * the next button. Clicks return through _internalCallbackOnClick, which reads the current view
 * model at click time and calls dismiss or preValidate on it. A dirty-flag field, guarded by
 * synchronizing on the binding, records what must be rebound between requestRebind and
 * executeBindings.
 */
package ae.mitevel.dari.features.application.professional.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.professional.selectProfessional.SelectProfessionalViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSelectProfessionalBindingImpl extends FragmentSelectProfessionalBinding implements OnClickListener.Listener {

    // view ids mapped to their binding indexes
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the seven-entry bindings array, so slots 3 to 6
        // are found by id. Slots 0 to 2 are the root and the two views that carry click
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363518, 3);
        sViewsWithIds.put(R.id.typesRV, 4);
        sViewsWithIds.put(R.id.fullScreenLoader, 5);
        sViewsWithIds.put(2131362863, 6);
    }
    /**
     * Source id 1 goes on the toolbar back button and 2 on the next button. Both forward to
     * _internalCallbackOnClick on this binding.
     */
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;

    public FragmentSelectProfessionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentSelectProfessionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order handed to the base class is 2 next button, 5 loader, 3 header, 1 toolbar, 4
        // list. Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (LoadingFullScreenView) bindings[5]
            , (ApplicationGroupHeader) bindings[3]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.BtnNext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so they exist when the first
        // executeBindings installs them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so a pending 0x1 is dropped. 0x2 is
                // the only flag executeBindings acts on.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the only variable id accepted; any other id returns false and changes nothing.
        if (45 == variableId) {
            setViewModel((SelectProfessionalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectProfessionalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone makes executeBindings do nothing, because the click handlers read
            // mViewModel when a click arrives. A new view model therefore takes effect without
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set by another thread during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.BtnNext.setOnClickListener(mCallback2);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Any source id other than 1 or 2 is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SelectProfessionalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // A click made before a view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SelectProfessionalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.preValidate();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
