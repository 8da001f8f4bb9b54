/*
 * Declares the typed view holder for the check-trade-license layout: one final field per bound
 * view plus a bindable view-model slot. Subclasses supply the views and implement setViewModel.
 * getViewModel hands back whatever was last stored in mViewModel.
 */
package ae.mitevel.dari.features.application.addcompany.databinding;

import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.application.TitleValueTextView;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithDropdown;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCheckTradeLicenseBinding extends ViewDataBinding {
  @NonNull
  public final TitleValueTextView TVTradeLicenceNumber;

  @NonNull
  public final ButtonWithLoadingAnimation btnNext;

  @NonNull
  public final ButtonWithLoadingAnimation btnValidate;

  @NonNull
  public final Group companyInfoGroup;

  @NonNull
  public final DropdownView dropDownSources;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final InputFieldWithDropdown inputLicenseNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleValueTextView tvCompanyNameAr;

  @NonNull
  public final TitleValueTextView tvCompanyNameEn;

  /**
   * Written by the subclass's setViewModel and read during its binding pass. It stays null until a
   * view model is set.
   */
  @Bindable
  public CheckTradeLicenseViewModel mViewModel;

  public FragmentCheckTradeLicenseBinding(Object _bindingComponent, View _root,
      TitleValueTextView TVTradeLicenceNumber, ButtonWithLoadingAnimation btnNext,
      ButtonWithLoadingAnimation btnValidate, Group companyInfoGroup, DropdownView dropDownSources,
      HintView hintView, InputFieldWithDropdown inputLicenseNumber, Toolbar toolbar,
      TitleValueTextView tvCompanyNameAr, TitleValueTextView tvCompanyNameEn) {
    // The 1 tells the base class to reserve one observable slot. The subclass uses it at index 0
    // for the view model's UI state flow.
    super(_bindingComponent, _root, 1);
    this.TVTradeLicenceNumber = TVTradeLicenceNumber;
    this.btnNext = btnNext;
    this.btnValidate = btnValidate;
    this.companyInfoGroup = companyInfoGroup;
    this.dropDownSources = dropDownSources;
    this.hintView = hintView;
    this.inputLicenseNumber = inputLicenseNumber;
    this.toolbar = toolbar;
    this.tvCompanyNameAr = tvCompanyNameAr;
    this.tvCompanyNameEn = tvCompanyNameEn;
  }

  /**
   * Returns the stored reference as it is; it neither triggers nor waits for a rebind.
   */
  @Nullable
  public CheckTradeLicenseViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable CheckTradeLicenseViewModel viewModel);
}
