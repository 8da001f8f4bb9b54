/*
 * Holds the views of a row with two AppCompatButtons, editButton and removeButton, and nine
 * AppCompatTextViews named for a lawyer's index, name, representative type, lawyerEID with its
 * issue and expiry dates, nationality, email and phone, all under a ConstraintLayout root. Because
 * each text field is already an AppCompatTextView, callers can set text on it without casting. The
 * class only stores these views and returns the root from getRoot.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLawFirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final AppCompatTextView lawyerEID;

  @NonNull
  public final AppCompatTextView lawyerEIDExpireDate;

  @NonNull
  public final AppCompatTextView lawyerEIDIssueDate;

  @NonNull
  public final AppCompatTextView lawyerEmail;

  @NonNull
  public final AppCompatTextView lawyerIndexTV;

  @NonNull
  public final AppCompatTextView lawyerNameTV;

  @NonNull
  public final AppCompatTextView lawyerNationality;

  @NonNull
  public final AppCompatTextView lawyerPhoneNumber;

  @NonNull
  public final AppCompatButton removeButton;

  @NonNull
  public final AppCompatTextView representativeType;

  /**
   * All twelve arguments are stored without checks, and nine of them share the AppCompatTextView
   * type, so the compiler cannot catch a misordered pair; for instance lawyerEIDExpireDate comes
   * before lawyerEIDIssueDate, so passing them as issue then expire would show each date in the
   * other's field.
   */
  public ItemLawFirmBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton editButton,
      @NonNull AppCompatTextView lawyerEID, @NonNull AppCompatTextView lawyerEIDExpireDate,
      @NonNull AppCompatTextView lawyerEIDIssueDate, @NonNull AppCompatTextView lawyerEmail,
      @NonNull AppCompatTextView lawyerIndexTV, @NonNull AppCompatTextView lawyerNameTV,
      @NonNull AppCompatTextView lawyerNationality, @NonNull AppCompatTextView lawyerPhoneNumber,
      @NonNull AppCompatButton removeButton, @NonNull AppCompatTextView representativeType) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.lawyerEID = lawyerEID;
    this.lawyerEIDExpireDate = lawyerEIDExpireDate;
    this.lawyerEIDIssueDate = lawyerEIDIssueDate;
    this.lawyerEmail = lawyerEmail;
    this.lawyerIndexTV = lawyerIndexTV;
    this.lawyerNameTV = lawyerNameTV;
    this.lawyerNationality = lawyerNationality;
    this.lawyerPhoneNumber = lawyerPhoneNumber;
    this.removeButton = removeButton;
    this.representativeType = representativeType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root typed as View, as the ViewBinding interface requires.
    return rootView;
  }

}
