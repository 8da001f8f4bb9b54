/*
 * Binds the success screen's title, description and button label from a SubmitSuccessViewModel,
 * and turns the button click into a GoToMainScreen event. The constructor maps thirteen view slots
 * from the root, creates one click callback and schedules a first full bind; setViewModel marks
 * the data dirty and schedules another. executeBindings reads plain fields from the view model
 * once per pass. Later changes to those fields show only after setViewModel or invalidateAll.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent;
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentApplicationSubmitSuccessBindingImpl extends FragmentApplicationSubmitSuccessBinding implements OnClickListener.Listener {

    /**
     * Views found by id rather than by binding tag, with their slot in the bindings array. Slots
     * 4, 6, 8, 9 and 12 are mapped here but kept in no field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.hintView, 5);
        sViewsWithIds.put(2131363534, 6);
        sViewsWithIds.put(R.id.hintTV, 7);
        sViewsWithIds.put(2131363518, 8);
        sViewsWithIds.put(2131364475, 9);
        sViewsWithIds.put(R.id.fieldsLL, 10);
        sViewsWithIds.put(R.id.bannerView, 11);
        sViewsWithIds.put(2131362863, 12);
    }

    public final OnClickListener mCallback7;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation, which also attaches the
     * click listener. The mask 0x3 covers either bit for the text updates.
     */
    public long mDirtyFlags = -1L;

    public FragmentApplicationSubmitSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentApplicationSubmitSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, which is only untagged below and not stored. The
        // title, description and button come from tagged slots 1 to 3.
        super(bindingComponent, root
                , (AppCompatButton) bindings[3]
                , (LinearLayout) bindings[11]
                , (AppCompatTextView) bindings[2]
                , (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        this.BtnSubmit.setTag(null);
        this.descTV.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one in this binding, so _internalCallbackOnClick never looks at
        // the id.
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, but executeBindings masks with 0x3, so a full invalidation
            // refreshes the texts as well as the listener.
            mDirtyFlags = 0x2L;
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
        // Only variable id 45 is accepted; other ids return false.
        if (45 == variableId) {
            setViewModel((SubmitSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SubmitSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitSuccessViewModel viewModel = mViewModel;
        // For example, after only setViewModel (0x1) the texts are rebound but the listener is not
        // attached again. After invalidateAll (0x2) both happen.
        long dataFlags = dirtyFlags & 0x3L;
        String stringValueDescription = null;
        String stringValueTitle = null;
        String stringValueCta = null;
        if (dataFlags != 0) {
            // With a null view model the three strings stay null and are still passed to setText,
            // so removing the view model empties the title, description and button label.
            if (viewModel != null) {
                // read viewModel.title
                stringValueTitle = viewModel.title;
                // read viewModel.description
                stringValueDescription = viewModel.description;
                // read viewModel.cta
                stringValueCta = viewModel.cta;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.BtnSubmit.setOnClickListener(mCallback7);
        }
        if (dataFlags != 0) {
            TextViewBindingAdapter.setText(this.BtnSubmit, stringValueCta);
            TextViewBindingAdapter.setText(this.descTV, stringValueDescription);
            TextViewBindingAdapter.setText(this.titleTV, stringValueTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // With a null view model the click does nothing.
        SubmitSuccessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel._event.setValue(SubmitSuccessEvent.GoToMainScreen.INSTANCE);
        }
    }
}
