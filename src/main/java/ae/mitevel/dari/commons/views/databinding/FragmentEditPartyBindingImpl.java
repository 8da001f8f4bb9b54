/*
 * Binds the edit-party layout to an EditPartyViewModel. The constructor finds the views through
 * mapBindings and sViewsWithIds, hands four of them to the parent type, creates three click
 * callbacks and marks everything dirty. setViewModel and invalidateAll record changes in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those flags, and on a full rebind it attaches the callbacks and sets the toolbar title. Clicks
 * come back through _internalCallbackOnClick, which reads mViewModel at click time.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyViewModel;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class FragmentEditPartyBindingImpl extends FragmentEditPartyBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the bindings array; the second key is a raw resource id.
     * mapBindings fills slot 5, but slot 5 is never passed to the parent constructor, so no field
     * exposes it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fieldsLL, 4);
        sViewsWithIds.put(2131362863, 5);
    }
    /**
     * Callback source ids: mCallback4 is 1 (toolbar back), mCallback5 is 2 (cancel button) and
     * mCallback6 is 3 (submit button); _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback4;

    // Field states
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditPartyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots: slot 0 is the root, slots 1 to 3 are the views tagged in
        // the layout, and slots 4 and 5 are filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentEditPartyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (LinearLayout) bindings[4]
            , (Toolbar) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views, so each view's tag slot is
        // empty after mapping.
        this.btnCancel.setTag(null);
        this.btnSubmit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // registers this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        // Runs after the callbacks are created so the first rebind can attach them; it replaces
        // the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings in
                // this class never tests 0x1.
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
        // Only variable id 45 goes to setViewModel. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (45 == variableId) {
            setViewModel((EditPartyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable EditPartyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked case: after construction the flags are 0x2, and setting a view model makes
            // them 0x3. A view model set later on its own leaves 0x1, which changes no view,
            // because the click handlers fetch mViewModel when pressed.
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
        // Copies and zeroes the flags under the lock, so a change that arrives during the view
        // updates sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit wires the listeners and the title, so these run once per
        // invalidateAll and not on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback5);
            this.btnSubmit.setOnClickListener(mCallback6);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback4);
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.pins_edit_party_title));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EditPartyViewModel viewModel = null;



        // A null mViewModel turns any click into a no-op, and an unknown source id matches no
        // case; sources 1 and 2 both call dismiss.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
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
