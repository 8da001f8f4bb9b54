/*
 * Binds the language-switch dialog. The constructor maps eight view slots, wires one close
 * callback and schedules a full rebind. setIsEnglish and setViewModel each mark their own dirty
 * bit and request a rebind. executeBindings takes a snapshot of the bits. It toggles the two
 * check-mark images when isEnglish or a full rebind is pending, and it attaches the close listener
 * only on a full rebind. A close click posts SwitchLangDialogEvent.Dismiss to the view model's
 * _event.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialogEvent;
import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialogViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogSwitchLangBindingImpl extends DialogSwitchLangBinding implements OnClickListener.Listener {

    /**
     * Slots 4 to 7 are found by view id. Slots 0 to 3 are the root, the close button and the two
     * check-mark images, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.TVEnglish, 5);
        sViewsWithIds.put(2131362017, 6);
        sViewsWithIds.put(R.id.ArabicView, 7);
    }

    // flag 0 (0x1L): isEnglish, flag 1 (0x2L): viewModel, flag 2 (0x4L): full rebind
    public long mDirtyFlags = -1;

    public DialogSwitchLangBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the root; the private constructor casts the slots
        // to the base class's view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogSwitchLangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (ImageView) bindings[1]
            );
        // The mapped views have their tags cleared once they are assigned to fields.
        this.IVSelectArabic.setTag(null);
        this.IVSelectEnglish.setTag(null);
        this.closeBtn.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        // Sets only the full-rebind bit 0x4. executeBindings includes that bit in its 0x5 mask, so
        // the first pass also sets the check marks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting pending variable bits loses nothing, because 0x4 alone triggers
                // every update executeBindings makes.
                mDirtyFlags = 0x4L;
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
        // 45 selects the view model and 17 the isEnglish flag, the same ids each setter passes to
        // notifyPropertyChanged. An unknown id returns false. For id 17, a value that is not a
        // Boolean fails the cast.
        if (45 == variableId) {
            setViewModel((SwitchLangDialogViewModel) variable);
        }
        else if (17 == variableId) {
            setIsEnglish((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SwitchLangDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not part of either mask that executeBindings tests; the close handler
            // reads mViewModel at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setIsEnglish(@Nullable Boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            // Bit 0x1 is part of the 0x5 mask, so the next executeBindings refreshes both check
            // marks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Taking and clearing the flags under the lock keeps bits set by later setter calls
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEnglish = mIsEnglish;
        boolean isEnglishUnboxed = false;
        boolean notIsEnglish = false;
        // 0x5 combines the isEnglish bit and the full-rebind bit. safeUnbox turns a null isEnglish
        // into false. With null or false, isEnglishUnboxed is false and notIsEnglish is true,
        // which selects the Arabic mark. With true, the values swap and the English mark is
        // selected.
        if ((dirtyFlags & 0x5L) != 0) {
            isEnglishUnboxed = ViewDataBinding.safeUnbox(isEnglish);
            // Boxing !isEnglishUnboxed and unboxing it again gives the same primitive, so the two
            // flags are always opposites.
            notIsEnglish = ViewDataBinding.safeUnbox(Boolean.valueOf(!isEnglishUnboxed));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // only the selected language shows its check mark
            ViewBindingsKt.setVisible(this.IVSelectArabic, notIsEnglish);
            ViewBindingsKt.setVisible(this.IVSelectEnglish, isEnglishUnboxed);
        }
        // The close listener is attached only on a full rebind, so it is set once per
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeBtn.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    public final OnClickListener mCallback41;

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SwitchLangDialogViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing. Otherwise the shared Dismiss.INSTANCE is
        // posted through setValue on _event, so every close click posts the same object.
        if (viewModelJavaLangObjectNull) {
            viewModel._event.setValue(SwitchLangDialogEvent.Dismiss.INSTANCE);
        }
    }
}
