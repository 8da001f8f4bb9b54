/*
 * Concrete binding for fragment_resubmit. It maps the inflated view tree into an array, passes the
 * typed views to FragmentResubmitBinding, and wires static titles and two click callbacks.
 * mDirtyFlags is read and written under the object lock and records pending work: bit 0x2, set by
 * invalidateAll, makes executeBindings set every row title and attach the listeners, and bit 0x1
 * marks a new view model. Clicks return through _internalCallbackOnClick with id 1 for the toolbar
 * back button and id 2 for the resubmit button. Each reads mViewModel at click time and posts a
 * ResubmitContractEvent to its _event, so the model can be set after the bindings have run.
 */
package ae.mitevel.dari.features.companyresubmit.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.TitleValueLabels;
import ae.mitevel.dari.features.companyresubmit.ResubmitContractEvent;
import ae.mitevel.dari.features.companyresubmit.ResubmitContractViewModel;
import ae.mitevel.dari.features.companyresubmit.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentResubmitBindingImpl extends FragmentResubmitBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to array slots 17..28, after the slots
     * 0..16 taken by tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pins_id_resubmit_17, 17);
        sViewsWithIds.put(2131362485, 18);
        sViewsWithIds.put(R.id.TVApplicationNo, 19);
        sViewsWithIds.put(2131362822, 20);
        sViewsWithIds.put(2131362825, 21);
        sViewsWithIds.put(R.id.contractNumber, 22);
        sViewsWithIds.put(R.id.TVReject, 23);
        sViewsWithIds.put(R.id.rejectFeedback, 24);
        sViewsWithIds.put(R.id.companyDetailsGroup, 25);
        sViewsWithIds.put(2131362763, 26);
        sViewsWithIds.put(2131362549, 27);
        sViewsWithIds.put(2131363471, 28);
    }

    public FragmentResubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size. Tagged views fill slots 0..16 and the twelve sViewsWithIds entries
        // fill 17..28, so the highest slot is 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentResubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot mapBindings filled for that view. For example, bindings[16] is
        // the resubmit button, bindings[1] the toolbar and bindings[23] the hint.
        super(bindingComponent, root
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[15]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[5]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[6]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[14]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[11]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[10]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[9]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[7]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[12]
            , (ae.mitevel.dari.commons.views.application.HintView) bindings[23]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[13]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[28]
            , (ae.mitevel.dari.commons.views.application.RejectContractFeedbackView) bindings[24]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[3]
            , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[2]
            );
        // mapBindings used the tags on bound views to place each one in its slot, so the tags are
        // cleared once mapping is done.
        this.TVAdcciNumber.setTag(null);
        this.TVCity.setTag(null);
        this.TVCompanyOrigin.setTag(null);
        this.TVCompanyType.setTag(null);
        this.TVEmirate.setTag(null);
        this.TVEstablishmentDate.setTag(null);
        this.TVExpiryDate.setTag(null);
        this.TVIssueDate.setTag(null);
        this.TVLegalForm.setTag(null);
        this.TVLicenseIssuedFrom.setTag(null);
        this.TVTaxRegistrationNumber.setTag(null);
        this.TVTradeLicenceNumber.setTag(null);
        this.btnResubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.tvCompanyNameAr.setTag(null);
        this.tvCompanyNameEn.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on. Both listeners
        // exist before invalidateAll requests the first rebind, so executeBindings never attaches
        // a null callback.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first binding pass applies the
        // titles and listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops a pending 0x1 bit. Nothing is
                // lost, because executeBindings has no branch for 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the id of the "viewModel" variable
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.companyresubmit.ResubmitContractViewModel) variable);
        }
        else {
            // Any id other than 45 returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public final void setViewModel(@Nullable ae.mitevel.dari.features.companyresubmit.ResubmitContractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers nothing in executeBindings. The new model takes effect because the
            // click handlers read mViewModel when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same variable id, 45.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 runs this block. The titles are fixed string resources, so they are applied
        // once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            TitleValueLabels.setTitle(this.TVAdcciNumber, R.string.pins_company_chamber_number_title);
            TitleValueLabels.setTitle(this.TVCity, R.string.city);
            TitleValueLabels.setTitle(this.TVCompanyOrigin, R.string.company_origin);
            TitleValueLabels.setTitle(this.TVCompanyType, R.string.company_type);
            TitleValueLabels.setTitle(this.TVEmirate, R.string.emirate);
            TitleValueLabels.setTitle(this.TVEstablishmentDate, R.string.establishment_date);
            TitleValueLabels.setTitle(this.TVExpiryDate, R.string.licence_expiry_date);
            TitleValueLabels.setTitle(this.TVIssueDate, R.string.licence_issue_date);
            TitleValueLabels.setTitle(this.TVLegalForm, R.string.legal_form);
            TitleValueLabels.setTitle(this.TVLicenseIssuedFrom, R.string.pins_company_licence_issued_by_title);
            TitleValueLabels.setTitle(this.TVTaxRegistrationNumber, R.string.pins_company_trn_title);
            TitleValueLabels.setTitle(this.TVTradeLicenceNumber, R.string.property_trade_licence_number);
            this.btnResubmit.setOnClickListener(mCallback2);
            // The toolbar's back button gets callback 1 through a binding adapter rather than
            // setOnClickListener.
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
            TitleValueLabels.setTitle(this.tvCompanyNameAr, R.string.property_company_name_arabic);
            TitleValueLabels.setTitle(this.tvCompanyNameEn, R.string.company_name_english);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // sourceId is the id given to the OnClickListener in the constructor: 1 for back, 2 for
        // resubmit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ResubmitContractViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any view model is set is ignored rather than
                // throwing.
                if (viewModelJavaLangObjectNull) {
                    // Dismiss is a single shared instance, so every back click posts the same
                    // object.
                    viewModel._event.setValue(ResubmitContractEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ResubmitContractViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The event carries applicationType and applicationId as they are on the model
                    // at the moment of the click.
                    viewModel._event.setValue(new ResubmitContractEvent.Resubmit(viewModel.applicationType, viewModel.applicationId));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
