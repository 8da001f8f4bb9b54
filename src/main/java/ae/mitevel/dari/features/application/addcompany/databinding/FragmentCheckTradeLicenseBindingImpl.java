/*
 * Binds the check-trade-license fragment's views to CheckTradeLicenseViewModel and its UI state
 * flow. The constructor maps the inflated view tree into a 13-slot array, clears layout tags,
 * creates two click callbacks and schedules a first full pass. Changes are tracked in mDirtyFlags:
 * bit 0x1 for a new state-flow value, 0x2 for a new view model and 0x4 for the static setup.
 * Setters and onFieldChange set bits; executeBindings snapshots and clears them, then updates only
 * the views whose inputs are dirty. The two _internalCallbackOnClick methods forward taps to the
 * view model when one is set.
 */
package ae.mitevel.dari.features.application.addcompany.databinding;

import ae.mitevel.dari.features.application.addcompany.R;
import ae.mitevel.dari.features.application.addcompany.generated.callback.ButtonWithLoadingAnimationClickListener;
import ae.mitevel.dari.features.application.addcompany.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentCheckTradeLicenseBindingImpl extends FragmentCheckTradeLicenseBinding implements OnClickListener.Listener, ButtonWithLoadingAnimationClickListener.Listener {
  /**
   * Views that have ids but no binding expressions, keyed by view id and mapped to their slots 8
   * to 12 in the array built by mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131363688, 8);
    sViewsWithIds.put(R.id.dropDownSources, 9);
    sViewsWithIds.put(R.id.input_license_number, 10);
    sViewsWithIds.put(R.id.hint_view, 11);
    sViewsWithIds.put(2131362763, 12);
  }

  /**
   * Created once in the constructor and handed to the toolbar's back button during the first full
   * binding pass.
   */
  public final OnClickListener mCallback1;

  /**
   * Attached to btnNext during the first full pass. Its id 2 tells it apart from mCallback1's id
   * 1.
   */
  public final ButtonWithLoadingAnimationClickListener mCallback2;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;

  public FragmentCheckTradeLicenseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the size of the slot array. Slots 0 to 7 hold tagged views from the layout, and slots
    // 8 to 12 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private FragmentCheckTradeLicenseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[6]
        , (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[7]
        , (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (ae.mitevel.dari.commons.views.dropdown.DropdownView) bindings[9]
        , (ae.mitevel.dari.commons.views.application.HintView) bindings[11]
        , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithDropdown) bindings[10]
        , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
        , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[5]
        , (ae.mitevel.dari.commons.views.application.TitleValueTextView) bindings[4]
        );
    // The tags let mapBindings place each view in its slot, and they are cleared once the views
    // are captured.
    this.TVTradeLicenceNumber.setTag(null);
    this.btnNext.setTag(null);
    this.btnValidate.setTag(null);
    this.companyInfoGroup.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    this.tvCompanyNameAr.setTag(null);
    this.tvCompanyNameEn.setTag(null);
    // tags the root view with this binding
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ButtonWithLoadingAnimationClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    // Schedules the first pass, which applies titles, texts and listeners along with the
    // view-model data.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are dropped. 0x4 alone still passes the 0x7 and
        // 0x6 masks, so a full pass runs every block.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 45 is the id of the viewModel variable
    if (45 == variableId) {
      setViewModel((ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the view model as changed, so the next pass re-reads both checkValidity()
      // and the UI state flow.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of variable 45 before the rebind is scheduled.
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the UI state flow registered in executeBindings. Any other slot is ignored
        // and reports no change.
        return onChangeViewModelUiStateFlow((kotlinx.coroutines.flow.StateFlow<ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradLicenseViewState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUiStateFlow(kotlinx.coroutines.flow.StateFlow<ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradLicenseViewState> ViewModelUiStateFlow, int fieldId) {
    // 0 is the id for any change
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class a rebind is needed. Bit 0x1 then limits that pass to
      // the views derived from the state.
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. Changes that arrive during this pass set
      // fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUiStateFlowCompanyInfoTradeLicenseNumber = null;
    boolean viewModelUiStateFlowCompanyInfoNonNull = false;
    kotlinx.coroutines.flow.StateFlow<ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradLicenseViewState> viewModelUiStateFlow = null;
    ae.mitevel.dari.core.local.entity.CompanyInfo viewModelUiStateFlowCompanyInfo = null;
    java.lang.String viewModelUiStateFlowCompanyInfoCompanyNameEn = null;
    // Read once into a local, so the whole pass works against a single view model even if
    // setViewModel runs meanwhile.
    ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseViewModel viewModel = mViewModel;
    ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradLicenseViewState viewModelUiStateFlowValue = null;
    java.lang.String viewModelUiStateFlowCompanyInfoCompanyNameAr = null;
    kotlin.jvm.functions.Function0 viewModelCheckValidityOnBtnValidateKt = null;

    // Example: flags of 0x1 after a state emission run this block but skip the nested 0x6 read.
    // checkValidity() is not called again, and btnValidate keeps its listener.
    if ((dirtyFlags & 0x7L) != 0) {



      if ((dirtyFlags & 0x6L) != 0) {

          if (viewModel != null) {
              // read viewModel.checkValidity()
              viewModelCheckValidityOnBtnValidateKt = viewModel.checkValidity();
          }
      }
      if (viewModel != null) {
          // read viewModel.uiStateFlow
          viewModelUiStateFlow = viewModel.getUiStateFlow();
      }

      // Keeps slot 0 observing the current flow. When there is no view model, the null argument
      // drops any earlier registration.
      androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiStateFlow);


      if (viewModelUiStateFlow != null) {
          // read viewModel.uiStateFlow.getValue()
          viewModelUiStateFlowValue = viewModelUiStateFlow.getValue();
      }


      // Each link in the chain is null-checked. A missing view model, flow, value or companyInfo
      // leaves the three strings null and the flag false.
      if (viewModelUiStateFlowValue != null) {
          // read viewModel.uiStateFlow.getValue().companyInfo
          viewModelUiStateFlowCompanyInfo = viewModelUiStateFlowValue.getCompanyInfo();
      }

      // read (viewModel.uiStateFlow.getValue().companyInfo) != (null)
      viewModelUiStateFlowCompanyInfoNonNull = (viewModelUiStateFlowCompanyInfo) != (null);

      if(viewModelUiStateFlowCompanyInfoNonNull) {
          // read viewModel.uiStateFlow.getValue().companyInfo.tradeLicenseNumber
          viewModelUiStateFlowCompanyInfoTradeLicenseNumber = viewModelUiStateFlowCompanyInfo.getTradeLicenseNumber();
          // read viewModel.uiStateFlow.getValue().companyInfo.companyNameEn
          viewModelUiStateFlowCompanyInfoCompanyNameEn = viewModelUiStateFlowCompanyInfo.getCompanyNameEn();
          // read viewModel.uiStateFlow.getValue().companyInfo.companyNameAr
          viewModelUiStateFlowCompanyInfoCompanyNameAr = viewModelUiStateFlowCompanyInfo.getCompanyNameAr();
      }
    }
    // Titles, button texts and listeners depend on nothing observable, so they are applied only on
    // a full pass.
    if ((dirtyFlags & 0x4L) != 0) {

          this.TVTradeLicenceNumber.setTitle(TVTradeLicenceNumber.getResources().getString(R.string.property_trade_licence_number));
          ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt.onClick(this.btnNext, mCallback2);
          ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt.setText(this.btnNext, btnNext.getResources().getString(R.string.pins_trade_licence_next));
          ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt.enabled(this.btnValidate, true);
          ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt.setText(this.btnValidate, btnValidate.getResources().getString(R.string.validate));
          ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
          this.tvCompanyNameAr.setTitle(tvCompanyNameAr.getResources().getString(R.string.property_company_name_arabic));
          this.tvCompanyNameEn.setTitle(tvCompanyNameEn.getResources().getString(R.string.company_name_english));
    }
    if ((dirtyFlags & 0x7L) != 0) {

          this.TVTradeLicenceNumber.setValue(viewModelUiStateFlowCompanyInfoTradeLicenseNumber);
          // Visibility follows whether companyInfo exists, while the three value fields receive
          // null when it does not.
          ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.companyInfoGroup, viewModelUiStateFlowCompanyInfoNonNull);
          this.tvCompanyNameAr.setValue(viewModelUiStateFlowCompanyInfoCompanyNameAr);
          this.tvCompanyNameEn.setValue(viewModelUiStateFlowCompanyInfoCompanyNameEn);
    }
    if ((dirtyFlags & 0x6L) != 0) {

          // Receives the function returned by checkValidity(), or null when no view model is set.
          this.btnValidate.setOnClickListener(viewModelCheckValidityOnBtnValidateKt);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId ) {
    // Listener - ViewModel ::dismiss
    {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseViewModel viewModel = mViewModel;



        // A tap that arrives while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // callback bound
          viewModel.dismiss();
        }
    }
  }
  @Override
  public final void _internalCallbackOnClick1(int sourceId ) {
    // Listener - ViewModel ::startAddCompanyFlow
    {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseViewModel viewModel = mViewModel;



        // As in the other callback, a null view model turns the tap into a no-op instead of a
        // NullPointerException.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // callback bound
          viewModel.startAddCompanyFlow();
        }
    }
  }
}
