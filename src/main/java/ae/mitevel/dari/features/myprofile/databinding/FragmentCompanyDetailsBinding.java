/*
 * Declares the company details screen binding. It holds final references to the views that show
 * company fields such as names, addresses, contact numbers, licence dates and numbers, and tax and
 * registration data. It also holds the fetch and submit buttons, a full-screen loading view, the
 * toolbar and a slot for the screen's view model. A subclass supplies every view through the
 * constructor and implements setViewModel, and getViewModel reads the slot back.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.commons.views.application.TitleValueTextView;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCompanyDetailsBinding extends ViewDataBinding {

  /**
   * The TitleValueTextView fields are each set once in the constructor and never reassigned, so
   * code holding this binding may keep references to them.
   */
  public final TitleValueTextView TVAdcciNumber;

  public final TitleValueTextView TVCity;

  public final TitleValueTextView TVCompanyAddressAr;

  public final TitleValueTextView TVCompanyAddressEn;

  public final TitleValueTextView TVCompanyEmail;

  public final TitleValueTextView TVCompanyLandline;

  public final TitleValueTextView TVCompanyMobileNumber;

  public final TitleValueTextView TVCompanyOrigin;

  public final TitleValueTextView TVCompanyType;

  public final TitleValueTextView TVEmirate;

  public final TitleValueTextView TVEstablishmentDate;

  public final TitleValueTextView TVExpiryDate;

  public final TitleValueTextView TVIssueDate;

  public final TitleValueTextView TVLegalForm;

  public final TitleValueTextView TVLicenseIssuedFrom;

  public final TitleValueTextView TVTaxRegistrationNumber;

  public final TitleValueTextView TVTradeLicenceNumber;

  public final AppCompatTextView btnFetchLatestInfo;

  public final ButtonWithLoadingAnimation btnSubmit;

  public final LoadingFullScreenView loadingView;

  public final Toolbar toolbar;

  public final TitleValueTextView tvCompanyNameAr;

  public final TitleValueTextView tvCompanyNameEn;

  /**
   * Holds whatever setViewModel stores and stays null until then, so getViewModel returns null
   * before the screen is bound.
   */
  public CompanyDetailsViewModel mViewModel;

  /**
   * Arguments are positional and most share the TitleValueTextView type, so swapping two of them
   * still compiles but puts the wrong view in a field, and the subclass must pass them in exactly
   * this order.
   */
  public FragmentCompanyDetailsBinding(Object _bindingComponent, View _root,
      TitleValueTextView TVAdcciNumber, TitleValueTextView TVCity,
      TitleValueTextView TVCompanyAddressAr, TitleValueTextView TVCompanyAddressEn,
      TitleValueTextView TVCompanyEmail, TitleValueTextView TVCompanyLandline,
      TitleValueTextView TVCompanyMobileNumber, TitleValueTextView TVCompanyOrigin,
      TitleValueTextView TVCompanyType, TitleValueTextView TVEmirate,
      TitleValueTextView TVEstablishmentDate, TitleValueTextView TVExpiryDate,
      TitleValueTextView TVIssueDate, TitleValueTextView TVLegalForm,
      TitleValueTextView TVLicenseIssuedFrom, TitleValueTextView TVTaxRegistrationNumber,
      TitleValueTextView TVTradeLicenceNumber, AppCompatTextView btnFetchLatestInfo,
      ButtonWithLoadingAnimation btnSubmit, LoadingFullScreenView loadingView, Toolbar toolbar,
      TitleValueTextView tvCompanyNameAr, TitleValueTextView tvCompanyNameEn) {
    // The 1 reserves one observed local field in the base class for change tracking.
    super(_bindingComponent, _root, 1);
    this.TVAdcciNumber = TVAdcciNumber;
    this.TVCity = TVCity;
    this.TVCompanyAddressAr = TVCompanyAddressAr;
    this.TVCompanyAddressEn = TVCompanyAddressEn;
    this.TVCompanyEmail = TVCompanyEmail;
    this.TVCompanyLandline = TVCompanyLandline;
    this.TVCompanyMobileNumber = TVCompanyMobileNumber;
    this.TVCompanyOrigin = TVCompanyOrigin;
    this.TVCompanyType = TVCompanyType;
    this.TVEmirate = TVEmirate;
    this.TVEstablishmentDate = TVEstablishmentDate;
    this.TVExpiryDate = TVExpiryDate;
    this.TVIssueDate = TVIssueDate;
    this.TVLegalForm = TVLegalForm;
    this.TVLicenseIssuedFrom = TVLicenseIssuedFrom;
    this.TVTaxRegistrationNumber = TVTaxRegistrationNumber;
    this.TVTradeLicenceNumber = TVTradeLicenceNumber;
    this.btnFetchLatestInfo = btnFetchLatestInfo;
    this.btnSubmit = btnSubmit;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.tvCompanyNameAr = tvCompanyNameAr;
    this.tvCompanyNameEn = tvCompanyNameEn;
  }

  public CompanyDetailsViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Left abstract so the subclass decides how storing the model affects its bindings.
   */
  public abstract void setViewModel(CompanyDetailsViewModel viewModel);
}
