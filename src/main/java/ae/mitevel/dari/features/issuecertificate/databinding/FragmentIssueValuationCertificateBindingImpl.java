/*
 * Binds the valuation-certificate fragment layout to its view model. The constructor maps the
 * inflated views, creates two click callbacks and marks everything dirty, so the first
 * executeBindings pass runs every branch. Setting the view model, or a change in its applicationId
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock. It shows the application-id group and its text only when the id value
 * is non-null, and attaches the listeners only on the initial pass. The two callback methods
 * either post a Dismiss event or call goToNextStep, and each does so only when a view model is
 * set.
 */
package ae.mitevel.dari.features.issuecertificate.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.issuecertificate.generated.callback.ButtonWithLoadingAnimationClickListener;
import ae.mitevel.dari.features.issuecertificate.generated.callback.OnClickListener;
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateEvent;
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

public class FragmentIssueValuationCertificateBindingImpl
        extends FragmentIssueValuationCertificateBinding
        implements OnClickListener.Listener, ButtonWithLoadingAnimationClickListener.Listener {

    /**
     * Maps view ids to their indexes in the array that mapBindings builds. These views have no
     * binding expressions but are still looked up, for example the fields container at index 8 and
     * the touch-interceptor view at index 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362486, 5);
        sViewsWithIds.put(2131362490, 6);
        sViewsWithIds.put(2131362488, 7);
        sViewsWithIds.put(R.id.fieldsLL, 8);
        sViewsWithIds.put(R.id.touchInterceptorView, 9);
        sViewsWithIds.put(2131363471, 10);
        sViewsWithIds.put(2131362863, 11);
    }
    public final OnClickListener mCallback1;
    public final ButtonWithLoadingAnimationClickListener mCallback2;
    // bit 0: viewModel.applicationId, bit 1: viewModel, bit 2: initial binding of listeners
    public long mDirtyFlags = -1L;

    public FragmentIssueValuationCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                        @NonNull View root) {
        // 12 is the number of slots to fill: indexes 0 to 4 are the bound views (root, toolbar,
        // text, group, button), and 5 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentIssueValuationCertificateBindingImpl(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // The superclass keeps typed references taken from fixed indexes. If the layout and these
        // indexes drift apart, a cast here fails with ClassCastException.
        super((ButtonWithLoadingAnimation) bindings[4], (LoadingFullScreenView) bindings[10],
                (Toolbar) bindings[1], root, (View) bindings[9], (LinearLayout) bindings[8],
                (TextView) bindings[2], (Group) bindings[3], bindingComponent);
        // Clearing the tags removes the marker tags the layout used to locate bound views, so code
        // reading View.getTag does not see them.
        this.applicationIdGroup.setTag(null);
        this.applicationIdTV.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nextBtn.setTag(null);
        this.toolbar.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new ButtonWithLoadingAnimationClickListener(this, 2);
        // Sets only bit 2, which is enough for every branch of the first executeBindings pass,
        // since both masks there include bit 2.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that setViewModel and the LiveData change handler use to write
        // the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone already makes both checks in executeBindings
            // pass, so pending bits 0 and 1 need not be kept.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 45 is the binding id of the viewModel variable
        if (45 == variableId) {
            setViewModel((IssueValuationCertificateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IssueValuationCertificateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass re-read applicationId from the new view model and move the
            // LiveData observer to it.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the applicationId LiveData that executeBindings registers through
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0:
                return onChangeViewModelApplicationId((LiveData<Long>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelApplicationId(LiveData<Long> ViewModelApplicationId, int fieldId) {
        // Field id 0 means the whole value changed. Returning true asks for a rebind, and any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during binding
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelApplicationIdToString = false;
        java.lang.String viewModelApplicationIdToStringJavaLangObjectNullViewModelApplicationIdGetValue = null;
        java.lang.Long viewModelApplicationIdGetValue = null;
        ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelApplicationId = null;

        // Any of bits 0 to 2 recomputes the id. If applicationId holds 1234L, the group becomes
        // visible with text "1234". If the value is null or no view model is set, the group is
        // hidden and the text is null.
        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                // read viewModel.applicationId
                viewModelApplicationId = viewModel.applicationId;
            }
            // Passing null when there is no view model or field drops the previous observer, so an
            // old view model's LiveData stops causing rebinds.
            updateLiveDataRegistration(0, viewModelApplicationId);


            if (viewModelApplicationId != null) {
                // read viewModel.applicationId.getValue()
                viewModelApplicationIdGetValue = viewModelApplicationId.getValue();
            }


            // read (viewModel.applicationId.getValue()) != (null)
            viewModelApplicationIdToString = (viewModelApplicationIdGetValue) != (null);
            if(viewModelApplicationIdToString) {
                // read (viewModel.applicationId.getValue()).toString()
                viewModelApplicationIdToStringJavaLangObjectNullViewModelApplicationIdGetValue = (viewModelApplicationIdGetValue).toString();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            ViewBindingsKt.setVisible(this.applicationIdGroup, viewModelApplicationIdToString);
            TextViewBindingAdapter.setText(this.applicationIdTV, viewModelApplicationIdToStringJavaLangObjectNullViewModelApplicationIdGetValue);
        }
        // Only bit 2 attaches the listeners. Swapping the view model does not need them
        // re-attached, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 4) != 0) {

            ButtonWithLoadingAnimationBindingsKt.onClick(this.nextBtn, mCallback2);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
    }

    /**
     * Reads mViewModel once into a local, so a concurrent setViewModel(null) cannot slip in
     * between the null check and the use. A click with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);


        if (viewModelJavaLangObjectNull) {



            viewModel._event.setValue(IssueValuationCertificateEvent.Dismiss.INSTANCE);
        }
    }

    /**
     * Same single read and null guard; a click that arrives before a view model is set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goToNextStep();
        }
    }
}
