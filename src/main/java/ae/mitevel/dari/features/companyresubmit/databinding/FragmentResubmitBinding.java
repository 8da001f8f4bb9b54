/*
 * Abstract binding for the resubmit screen that keeps a typed, final reference to each view the
 * layout exposes, plus the bound ResubmitContractViewModel. A subclass locates the views and
 * passes them to the constructor, which only stores them. setViewModel is left abstract, so the
 * subclass decides how a new model marks the bindings for refresh. The views are title/value rows,
 * plain text views, a hint, a button, a constraint Group, a loading view, a feedback view and a
 * toolbar.
 */
package ae.mitevel.dari.features.companyresubmit.databinding;

import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.application.RejectContractFeedbackView;
import ae.mitevel.dari.commons.views.application.TitleValueTextView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.companyresubmit.ResubmitContractViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResubmitBinding extends ViewDataBinding {
  @NonNull
  public final TitleValueTextView TVAdcciNumber;

  @NonNull
  public final AppCompatTextView TVApplicationNo;

  @NonNull
  public final TitleValueTextView TVCity;

  @NonNull
  public final TitleValueTextView TVCompanyOrigin;

  @NonNull
  public final TitleValueTextView TVCompanyType;

  @NonNull
  public final TitleValueTextView TVEmirate;

  @NonNull
  public final TitleValueTextView TVEstablishmentDate;

  @NonNull
  public final TitleValueTextView TVExpiryDate;

  @NonNull
  public final TitleValueTextView TVIssueDate;

  @NonNull
  public final TitleValueTextView TVLegalForm;

  @NonNull
  public final TitleValueTextView TVLicenseIssuedFrom;

  /**
   * Despite the TV prefix, this holds a HintView rather than a title/value row or text view.
   */
  @NonNull
  public final HintView TVReject;

  @NonNull
  public final TitleValueTextView TVTaxRegistrationNumber;

  @NonNull
  public final TitleValueTextView TVTradeLicenceNumber;

  @NonNull
  public final AppCompatButton btnResubmit;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to all the views it references.
   */
  @NonNull
  public final Group companyDetailsGroup;

  @NonNull
  public final AppCompatTextView contractNumber;

  /**
   * Full-screen loading view, typed as a LoadingFullScreenView rather than a plain View.
   */
  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final RejectContractFeedbackView rejectFeedback;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleValueTextView tvCompanyNameAr;

  @NonNull
  public final TitleValueTextView tvCompanyNameEn;

  /**
   * Public and written directly by the subclass's setViewModel. It stays null until a model is
   * set.
   */
  @Bindable
  public ResubmitContractViewModel mViewModel;

  /**
   * Arguments are assigned by position. Two views of the same type, such as two TitleValueTextView
   * rows, can be swapped by a caller without a compile error, and the wrong view would then be
   * bound.
   */
  public FragmentResubmitBinding(Object _bindingComponent, View _root,
      TitleValueTextView TVAdcciNumber, AppCompatTextView TVApplicationNo,
      TitleValueTextView TVCity, TitleValueTextView TVCompanyOrigin,
      TitleValueTextView TVCompanyType, TitleValueTextView TVEmirate,
      TitleValueTextView TVEstablishmentDate, TitleValueTextView TVExpiryDate,
      TitleValueTextView TVIssueDate, TitleValueTextView TVLegalForm,
      TitleValueTextView TVLicenseIssuedFrom, HintView TVReject,
      TitleValueTextView TVTaxRegistrationNumber, TitleValueTextView TVTradeLicenceNumber,
      AppCompatButton btnResubmit, Group companyDetailsGroup, AppCompatTextView contractNumber,
      LoadingFullScreenView fullScreenLoadingView, RejectContractFeedbackView rejectFeedback,
      Toolbar toolbar, TitleValueTextView tvCompanyNameAr, TitleValueTextView tvCompanyNameEn) {
    // The 0 is the count of observable local fields. With none registered, the subclass's
    // onFieldChange has nothing to react to.
    super(_bindingComponent, _root, 0);
    this.TVAdcciNumber = TVAdcciNumber;
    this.TVApplicationNo = TVApplicationNo;
    this.TVCity = TVCity;
    this.TVCompanyOrigin = TVCompanyOrigin;
    this.TVCompanyType = TVCompanyType;
    this.TVEmirate = TVEmirate;
    this.TVEstablishmentDate = TVEstablishmentDate;
    this.TVExpiryDate = TVExpiryDate;
    this.TVIssueDate = TVIssueDate;
    this.TVLegalForm = TVLegalForm;
    this.TVLicenseIssuedFrom = TVLicenseIssuedFrom;
    this.TVReject = TVReject;
    this.TVTaxRegistrationNumber = TVTaxRegistrationNumber;
    this.TVTradeLicenceNumber = TVTradeLicenceNumber;
    this.btnResubmit = btnResubmit;
    this.companyDetailsGroup = companyDetailsGroup;
    this.contractNumber = contractNumber;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.rejectFeedback = rejectFeedback;
    this.toolbar = toolbar;
    this.tvCompanyNameAr = tvCompanyNameAr;
    this.tvCompanyNameEn = tvCompanyNameEn;
  }

  @Nullable
  public ResubmitContractViewModel getViewModel() {
      // Returns null until setViewModel has been called.
      return mViewModel;
  }

  /**
   * Implementations must store the model and request a rebind. FragmentResubmitBindingImpl does
   * this by setting dirty bit 0x1.
   */
  public abstract void setViewModel(@Nullable ResubmitContractViewModel viewModel);
}
