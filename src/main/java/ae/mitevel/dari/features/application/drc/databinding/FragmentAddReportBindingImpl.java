/*
 * Binds the add-report layout to AddReportViewModel. The constructor resolves 12 view slots,
 * creates three click callbacks and one Function0 callback, and then invalidates everything. Bit
 * 0x1 marks a view-model change, and bit 0x2 marks the full first pass. executeBindings uses these
 * bits to decide whether to reinstall listeners and input labels, or only refresh the application
 * number and its visibility. Clicks and the submit action reach the view model only if one is set
 * at the moment they fire.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.drc.BR;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddReportBindingImpl extends FragmentAddReportBinding implements ae.mitevel.dari.features.application.drc.generated.callback.Function0.Listener, ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener.Listener {

    /**
     * Views without binding expressions, mapped to array slots 8 to 11; no included layouts exist,
     * so null is passed in place of an include table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362490, 8);
        sViewsWithIds.put(2131362488, 9);
        sViewsWithIds.put(R.id.viewGroup, 10);
        sViewsWithIds.put(2131362548, 11);
    }
    public final ae.mitevel.dari.features.application.drc.generated.callback.Function0 mCallback7;
    public final ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener mCallback5;
    public final ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener mCallback6;
    public final ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener mCallback4;

    public FragmentAddReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots: tagged views fill 0 to 7 and sViewsWithIds fills 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentAddReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[7]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[5]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            , (ae.mitevel.dari.commons.views.header.ApplicationGroupHeader) bindings[10]
            );
        this.applicationIdBG.setTag(null);
        this.applicationIdGroup.setTag(null);
        this.applicationNumberTV.setTag(null);
        this.btnDismiss.setTag(null);
        this.btnSubmit.setTag(null);
        this.inputReport.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Submit uses a Function0 callback, which ends in _internalCallbackInvoke, rather than a
        // view click callback with a source id.
        mCallback7 = new ae.mitevel.dari.features.application.drc.generated.callback.Function0(this, 4);
        mCallback5 = new ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener(this, 2);
        mCallback6 = new ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2. The view-model block tests mask 0x3, so
                // it still runs: 0x2 & 0x3 = 0x2.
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

    public void setViewModel(@Nullable ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Returns false because no observable field is registered for this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Records whether an application number exists. It drives the group's visibility, so a
        // null number hides the whole application id area.
        boolean viewModelApplicationNumberJavaLangObjectNull = false;
        ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel viewModel = mViewModel;
        java.lang.String viewModelApplicationNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.applicationNumber
                    viewModelApplicationNumber = viewModel.getApplicationNumber();
                }


                // read viewModel.applicationNumber != null
                viewModelApplicationNumberJavaLangObjectNull = (viewModelApplicationNumber) != (null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.applicationIdBG.setOnClickListener(mCallback5);
            this.btnDismiss.setOnClickListener(mCallback6);
            this.btnSubmit.setOnClickListener(mCallback7);
            // The submit button starts disabled on every full pass; nothing in this class enables
            // it again.
            ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt.enabled(this.btnSubmit, false);
            // The input uses the same string resource for both its hint and its title.
            this.inputReport.setHint(this.inputReport.getResources().getString(R.string.report));
            this.inputReport.setTitle(this.inputReport.getResources().getString(R.string.report));
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: if setViewModel is given a model whose number is null, the flags are 0x1,
            // the group is hidden, and the text is set to null.
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.applicationIdGroup, viewModelApplicationNumberJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationNumberTV, viewModelApplicationNumber);
        }
    }

    // 1: toolbar back, 2: application number background, 3: dismiss button
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel viewModel = mViewModel;
        // The toolbar back button (id 1) and the dismiss button (id 3) share the dismiss path.
        // Copying (id 2) needs no view model.
        if (sourceId == 2) {
            TextViewExtensionsKt.copyText(this.applicationNumberTV);
        } else if (sourceId == 1 || sourceId == 3) {
            if (viewModel != null) {
                viewModel.dismiss();
            }
        }
    }

    @Override
    public final void _internalCallbackInvoke() {
        // localize variables for thread safety
        ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.viewModel; other variable ids are rejected without touching the
        // binding.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
