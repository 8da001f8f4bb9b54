/*
 * Binds the lease type screen: it locates the views, creates two click callbacks and, on a full
 * binding pass, attaches them to the toolbar back button and the cancel button. Both callbacks
 * route into _internalCallbackOnClick, which reads mViewModel at click time and calls dismiss.
 * Because of that, the view model can be set or replaced at any point without re-attaching
 * listeners. The radio buttons, texts and submit button are exposed only as fields; nothing here
 * binds them.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.selectleasetype.SelectLeaseTypeViewModel;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class SelectLeaseTypeBindingImpl extends SelectLeaseTypeBinding implements ae.mitevel.dari.commons.views.generated.callback.OnClickListener.Listener {

    /**
     * Maps the five views that have ids but no bindings to slots 3 to 7; slots 0 to 2 are the
     * root, the toolbar and the cancel button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.singleUnitRadioBtn, 3);
        sViewsWithIds.put(R.id.multipleUnitRadioBtn, 4);
        sViewsWithIds.put(R.id.singleUnitText, 5);
        sViewsWithIds.put(R.id.multipleUnitText, 6);
        sViewsWithIds.put(R.id.BtnSubmit, 7);
    }
    public long mDirtyFlags = -1L;
    /**
     * Each callback carries a source id (1 here, 2 for mCallback40) that _internalCallbackOnClick
     * uses to tell them apart.
     */
    public final OnClickListener mCallback39;
    public final OnClickListener mCallback40;

    public SelectLeaseTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SelectLeaseTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ButtonWithLoadingAnimation) bindings[7]
            , (AppCompatButton) bindings[2]
            , (AppCompatRadioButton) bindings[4]
            , (TextView) bindings[6]
            , (AppCompatRadioButton) bindings[3]
            , (TextView) bindings[5]
            , (Toolbar) bindings[1]
            );
        this.btnCancel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so they exist when the first pass attaches them; being
        // final, the same instances serve every pass.
        mCallback39 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and it is the only bit executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the view model variable id; any other id returns false and changes nothing.
        if (45 == variableId) {
            setViewModel((SelectLeaseTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SelectLeaseTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests. A new view model therefore leaves
            // the attached listeners in place, and they use the new model on the next click.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate, such as the one the constructor
        // requests.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback40);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback39);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Both the toolbar back button (1) and the cancel button (2) dismiss the screen
        if (sourceId == 1 || sourceId == 2) {
            SelectLeaseTypeViewModel viewModel = mViewModel;
            // A click before any view model is set, or after it is set to null, does nothing.
            if (viewModel != null) {
                viewModel.dismiss();
            }
        }
    }
}
