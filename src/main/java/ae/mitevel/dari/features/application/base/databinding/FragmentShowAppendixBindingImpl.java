/*
 * Shows an appendix in Arabic and English from a ShowAppendixViewModel. executeBindings reads the
 * model's contentAr, contentEn and appendixNumber LiveData, registers observers on them and writes
 * the values into four text views. A LiveData emission reaches onFieldChange, which sets one dirty
 * bit for that source, so the next pass refreshes only the views that depend on it. Swapping the
 * model or a full rebind refreshes all three sources. The toolbar back button gets mCallback13 on
 * a full rebind, and a click posts a Dismiss event to the model.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixEvent;
import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

public class FragmentShowAppendixBindingImpl extends FragmentShowAppendixBinding implements OnClickListener.Listener {

    // ids of views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only one view is found by id. The root and slots 1 to 5 are found through binding tags.
        sViewsWithIds.put( 2131362684, 6 );
    }

    // 0x1: contentAr, 0x2: contentEn, 0x4: appendixNumber, 0x8: viewModel, 0x10: full rebind
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback13;

    public FragmentShowAppendixBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings( bindingComponent, root, 7, null, sViewsWithIds )
        );
    }

    private FragmentShowAppendixBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Slot order differs from parameter order: slot 5 becomes appendixAr, 3 appendixEn, 4
        // appendixNumberAr, 2 appendixNumberEn and 1 the toolbar.
        super(
            bindingComponent,
            root,
            (TextView) bindings[5],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[2],
            (Toolbar) bindings[1]
        );
        appendixAr.setTag( null );
        appendixEn.setTag( null );
        appendixNumberAr.setTag( null );
        appendixNumberEn.setTag( null );
        ((ConstraintLayout) bindings[0]).setTag( null );
        toolbar.setTag( null );
        // marks the root view as owned by this binding
        root.setTag( R.id.dataBinding, this );
        // The callback is built before invalidateAll, so the first full bind can attach it to the
        // toolbar.
        mCallback13 = new OnClickListener( this, 1 );
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this one bit refreshes all the
                // views and the listener.
                mDirtyFlags = 0x10L;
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
    public final void setViewModel(@Nullable ShowAppendixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c. A new model therefore re-reads and
            // re-registers all three LiveData sources but leaves the toolbar listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot passed to updateLiveDataRegistration, and field id 0
        // stands for a whole-value change. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelContentAr = null;
        String viewModelContentArGetValue = null;
        LiveData<String> viewModelContentEn = null;
        String viewModelContentEnGetValue = null;
        LiveData<Integer> viewModelAppendixNumber = null;
        Integer viewModelAppendixNumberGetValue = null;
        String appendixNumberText = null;
        String appendixNumberEnText = null;
        String appendixNumberArText = null;
        ShowAppendixViewModel viewModel = mViewModel;

        // Mask 0x1f matches any bit. Each inner mask joins one source bit with the model bit 0x8
        // and the full bit 0x10. For example, a contentEn emission sets only 0x2, so only the 0x1a
        // branch runs and the other views keep their text.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentAr
                        viewModelContentAr = viewModel.contentAr;
                    }
                    // This call runs even when the model is null, so the observer follows
                    // whichever LiveData the current model holds and is dropped when there is
                    // none.
                    updateLiveDataRegistration(0, viewModelContentAr);

                    if (viewModelContentAr != null) {
                        // read viewModel.contentAr.getValue()
                        viewModelContentArGetValue = viewModelContentAr.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentEn
                        viewModelContentEn = viewModel.contentEn;
                    }
                    updateLiveDataRegistration(1, viewModelContentEn);

                    if (viewModelContentEn != null) {
                        // read viewModel.contentEn.getValue()
                        viewModelContentEnGetValue = viewModelContentEn.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appendixNumber
                        viewModelAppendixNumber = viewModel.appendixNumber;
                    }
                    updateLiveDataRegistration(2, viewModelAppendixNumber);

                    if (viewModelAppendixNumber != null) {
                        // read viewModel.appendixNumber.getValue()
                        viewModelAppendixNumberGetValue = viewModelAppendixNumber.getValue();
                    }

                    // A null number leaves appendixNumberText null, and that null is what both
                    // format strings receive. A value of 3 is passed as "3".
                    if (viewModelAppendixNumberGetValue != null) {
                        appendixNumberText = viewModelAppendixNumberGetValue.toString();
                    }

                    appendixNumberEnText = appendixNumberEn.getResources().getString(R.string.pins_appendix_number_en, appendixNumberText);
                    appendixNumberArText = appendixNumberAr.getResources().getString(R.string.pins_appendix_number_ar, appendixNumberText);
            }
        }
        // Views are written only after all reads, using the same masks, so a text view is set only
        // when its source could have changed.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.appendixAr, viewModelContentArGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.appendixEn, viewModelContentEnGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.appendixNumberAr, appendixNumberArText);
            TextViewBindingAdapter.setText(this.appendixNumberEn, appendixNumberEnText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback reads mViewModel at click time, so a later model swap needs no
            // reattachment.
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback13);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ShowAppendixViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound, the back button does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel._event.setValue(ShowAppendixEvent.Dismiss.INSTANCE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.base.showappendix.ShowAppendixViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
