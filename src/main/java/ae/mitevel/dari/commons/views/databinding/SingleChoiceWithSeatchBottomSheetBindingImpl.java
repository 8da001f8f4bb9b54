/*
 * Binds the single-choice bottom sheet: it locates the views, attaches one click callback to the
 * close image on a full binding pass, and on click sets a Dismiss event on the current view
 * model's _event. The title, search view and options list are exposed only as fields; nothing here
 * sets their content. Flag bit 0x2 stands for a full invalidate and 0x1 for a new view model.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheetEvent;
import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheetViewModel;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.searchview.SearchView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class SingleChoiceWithSeatchBottomSheetBindingImpl extends SingleChoiceWithSeatchBottomSheetBinding implements ae.mitevel.dari.commons.views.generated.callback.OnClickListener.Listener {

    /**
     * Slots 2 to 6 take views that have ids but no bindings; slot 0 is the LinearLayout root and
     * slot 1 is the close image.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364613, 2);
        sViewsWithIds.put(2131363506, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.optionsRV, 6);
    }
    public long mDirtyFlags = -1L;
    /**
     * This is the only callback (source id 1), so the click handler does not check sourceId.
     */
    public final OnClickListener mCallback51;

    public SingleChoiceWithSeatchBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the close image and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SingleChoiceWithSeatchBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (SearchView) bindings[5]
            , (TextView) bindings[4]
            );
        this.closeImg.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass can attach it.
        mCallback51 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 45 is accepted; any other id returns false.
        if (45 == variableId) {
            setViewModel((SingleChoiceWithSearchBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SingleChoiceWithSearchBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so replacing the view model needs no re-attach; the
            // listener reads mViewModel when clicked.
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
        // Only a full invalidate attaches the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImg.setOnClickListener(mCallback51);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The field is read once so the null check and the event use the same model. With no
        // model, the click is dropped; otherwise Dismiss.INSTANCE is set on _event.
        SingleChoiceWithSearchBottomSheetViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel._event.setValue(SingleChoiceWithSearchBottomSheetEvent.Dismiss.INSTANCE);
        }
    }
}
