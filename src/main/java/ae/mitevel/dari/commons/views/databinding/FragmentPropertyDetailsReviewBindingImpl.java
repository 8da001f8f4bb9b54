/*
 * Binds the property details review layout to a PropertyDetailsReviewViewModel. The constructor
 * maps nineteen view slots, exposes eleven of them through the parent type, creates two click
 * callbacks and requests a full rebind. Setting the view model records bit 0x1 and invalidation
 * records bit 0x2. executeBindings attaches the listeners on 0x2, and on either bit it shows the
 * application number and its group only when the view model holds one. Clicks return through
 * _internalCallbackOnClick, which either copies the number or calls dismiss on the view model.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.PropertyDetailsReviewViewModel;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPropertyDetailsReviewBindingImpl extends FragmentPropertyDetailsReviewBinding implements OnClickListener.Listener {

    /**
     * Fourteen entries fill slots 5 to 18, and slots 1 to 4 are views tagged in the layout. Slots
     * 5 to 10 and 16 are all keyed by raw resource ids; they are mapped but not exposed as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362490, 5);
        sViewsWithIds.put(2131362488, 6);
        sViewsWithIds.put(2131363515, 7);
        sViewsWithIds.put(2131362538, 8);
        sViewsWithIds.put(2131362096, 9);
        sViewsWithIds.put(2131362922, 10);
        sViewsWithIds.put(R.id.propertyIcon, 11);
        sViewsWithIds.put(R.id.TVType, 12);
        sViewsWithIds.put(R.id.unitNumberTV, 13);
        sViewsWithIds.put(R.id.regNumber, 14);
        sViewsWithIds.put(R.id.addressTV, 15);
        sViewsWithIds.put(2131362974, 16);
        sViewsWithIds.put(R.id.detailsRV, 17);
        sViewsWithIds.put(R.id.loadingView, 18);
    }
    /**
     * Source 2 (mCallback53) is the application id background and source 1 (mCallback52) is the
     * toolbar back button; _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    public final OnClickListener mCallback53;
    @Nullable
    public final OnClickListener mCallback52;

    // Field states
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPropertyDetailsReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentPropertyDetailsReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[2]
            , (Group) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[17]
            , (LoadingFullScreenView) bindings[18]
            , (AppCompatImageView) bindings[11]
            , (AppCompatTextView) bindings[14]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[13]
        );
        // Clears the layout tags of the four tagged views, so their tag slots are empty after
        // mapping.
        this.applicationIdBG.setTag(null);
        this.applicationIdGroup.setTag(null);
        this.applicationNumberTV.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // registers this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback53 = new OnClickListener(this, 2);
        mCallback52 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, so the first executeBindings can attach them.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45 goes to setViewModel. A value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false.
        if (45 == variableId) {
            setViewModel((PropertyDetailsReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable PropertyDetailsReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so a pending 0x2 survives. If the view model is set right
            // after construction, the flags read 0x3 and a single pass handles both the listeners
            // and the text.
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
        // With a null view model these defaults stay in place: the number stays null and the flag
        // stays false, which hides the group and clears the text.
        boolean applicationNumberJavaLangObjectNull = false;
        String viewModelApplicationNumber = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PropertyDetailsReviewViewModel viewModel = mViewModel;

        // The mask covers both bits. For example, 0x1 after swapping in a new view model, 0x2
        // after invalidation and 0x3 on the first pass all recompute the number.
        if ((dirtyFlags & 0x3L) != 0) {



                // applicationNumber is read only here, so a later change to it shows up only after
                // setViewModel or invalidateAll marks the binding dirty.
                if (viewModel != null) {
                    // read viewModel.applicationNumber
                    viewModelApplicationNumber = viewModel.applicationNumber;
                }


                // read viewModel.applicationNumber != null
                applicationNumberJavaLangObjectNull = (viewModelApplicationNumber) != (null);
        }
        // Listeners are attached only on invalidation, so replacing the view model does not
        // rebuild them; the back handler fetches mViewModel when pressed.
        if ((dirtyFlags & 0x2L) != 0) {

            this.applicationIdBG.setOnClickListener(mCallback53);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback52);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The group's visibility follows whether a number exists, and the text view gets the
            // same value, null included.
            ViewBindingsKt.setVisible(this.applicationIdGroup, applicationNumberJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.applicationNumberTV, viewModelApplicationNumber);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PropertyDetailsReviewViewModel viewModel = null;



        switch(sourceId) {
            case 2: {


                // Copies from the text view rather than the view model, so it runs even when no
                // view model is set.
                TextViewExtensionsKt.copyText(this.applicationNumberTV);
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the back click is ignored, and an unknown source id matches
                // no case.
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
