/*
 * Binds the add-party fragment layout to an AddPartyViewModel. The constructor locates the views
 * and creates three click callbacks. setViewModel marks state dirty and schedules a rebind, and
 * executeBindings copies the view model's title and cta into the toolbar and the submit button.
 * Clicks come back through _internalCallbackOnClick, which reads mViewModel at click time, so a
 * view model swapped in later still receives the events. Pending work is tracked in mDirtyFlags
 * under this object's lock: setters OR in bits, and executeBindings takes a snapshot and clears
 * it.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddPartyBindingImpl extends FragmentAddPartyBinding implements ae.mitevel.dari.commons.views.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0–3 (root, toolbar,
     * cancel, submit) are found by their layout tags instead, which is why they have no entry
     * here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362477, 4);
        sViewsWithIds.put(2131362732, 5);
        sViewsWithIds.put(R.id.headerGroup, 6);
        sViewsWithIds.put(R.id.partyTypeDropDown, 7);
        sViewsWithIds.put(R.id.govEntitiesFieldsLL, 8);
        sViewsWithIds.put(R.id.govEntitiesRV, 9);
        sViewsWithIds.put(R.id.fieldsLLScrollView, 10);
        sViewsWithIds.put(R.id.fieldsLL, 11);
        sViewsWithIds.put(2131362863, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
    }
    @Nullable
    public final ae.mitevel.dari.commons.views.generated.callback.OnClickListener mCallback38;
    @Nullable
    public final ae.mitevel.dari.commons.views.generated.callback.OnClickListener mCallback36;
    @Nullable
    public final ae.mitevel.dari.commons.views.generated.callback.OnClickListener mCallback37;

    public FragmentAddPartyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 must stay one more than the highest index used here or in
        // sViewsWithIds, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentAddPartyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (ae.mitevel.dari.commons.views.header.ApplicationGroupHeader) bindings[6]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[13]
            , (ae.mitevel.dari.commons.views.dropdown.DropdownView) bindings[7]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        // Clears the layout tags that mapBindings matched on, once the views have been located.
        this.btnCancel.setTag(null);
        this.btnSubmit.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Registers this binding on the root so the binding library can later retrieve it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The id given to each callback is the sourceId that _internalCallbackOnClick switches on:
        // 3 is submit, 1 is toolbar back and 2 is cancel.
        mCallback38 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 3);
        mCallback36 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 1);
        mCallback37 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to run every branch, including attaching the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 alone falls inside both masks used in executeBindings (0x2 and 0x3), so
                // everything is reapplied. The all-ones initial value of the field is replaced
                // here.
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
        // Only the id that setViewModel also reports through notifyPropertyChanged is accepted.
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows sees the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers no observables, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelCta = null;
        ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel viewModel = mViewModel;

        // Runs for a new view model (0x1) or a full invalidate (0x2). With a null view model,
        // title and cta stay null and are written as null below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.cta
                    viewModelCta = viewModel.cta;
                }
        }
        // Listeners are attached only on a full invalidate. For example, setViewModel leaves the
        // flags at 0x1, and 0x1 & 0x2 is 0, so this block is skipped while the text still updates.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback37);
            this.btnSubmit.setOnClickListener(mCallback38);
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback36);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, viewModelCta);
            this.toolbar.setTitle(viewModelTitle);
        }
    }
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel viewModel = mViewModel;



                // Each case rechecks for null because a click can arrive before setViewModel or
                // after the view model is set to null; a null view model makes the click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Toolbar back (case 1) and cancel (case 2) both end in dismiss, so they
                    // behave the same.
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
        }
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full rebind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
