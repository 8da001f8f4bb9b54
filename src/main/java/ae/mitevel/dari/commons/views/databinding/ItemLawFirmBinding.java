/*
 * Wraps one inflated layout in a binding that exposes eleven of its text and button views. inflate
 * creates the layout without attaching it, then looks up twenty-four IDs under the root in a fixed
 * order. It returns a new binding only when every ID resolves. Thirteen of those views are checked
 * but not kept, yet they must still exist in the layout for inflation to succeed. The first absent
 * ID ends the search and is reported by resource name in a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLawFirmBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The exposed views are public and final and set once in the private constructor, so callers can
   * change their content and listeners but cannot swap the views.
   */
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
   * Only inflate calls this, and only after every argument has been found, so none of the stored
   * views is null.
   */
  private ItemLawFirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton editButton, @NonNull AppCompatTextView lawyerEID,
      @NonNull AppCompatTextView lawyerEIDExpireDate,
      @NonNull AppCompatTextView lawyerEIDIssueDate, @NonNull AppCompatTextView lawyerEmail,
      @NonNull AppCompatTextView lawyerIndexTV, @NonNull AppCompatTextView lawyerNameTV,
      @NonNull AppCompatTextView lawyerNationality,
      @NonNull AppCompatTextView lawyerPhoneNumber, @NonNull AppCompatButton removeButton,
      @NonNull AppCompatTextView representativeType) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLawFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the new view is not added to parent; parent, which may be null, only
    // provides layout parameters.
    View rootView = inflater.inflate(R.layout.item_law_firm, parent, false);
    int id;
    // Lookups run in the order written, and each failure breaks out of this labeled block and
    // skips every later lookup. If both editTV and removeTV were missing, id would hold editTV's
    // ID at the break, so only editTV is reported.
    missingId: {
      // centerGuide is a ConstraintLayout Guideline the binding never exposes, yet its absence
      // still aborts inflation.
      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // editTV, like the title, divider and image views further down, is only checked for presence
      // and then dropped.
      id = R.id.editTV;
      AppCompatTextView editTV = ViewBindings.findChildViewById(rootView, id);
      if (editTV == null) {
        break missingId;
      }

      id = R.id.lawyerDivider;
      View lawyerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lawyerDivider == null) {
        break missingId;
      }

      id = R.id.lawyerEID;
      AppCompatTextView lawyerEID = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEID == null) {
        break missingId;
      }

      id = R.id.lawyerEIDExpireDate;
      AppCompatTextView lawyerEIDExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEIDExpireDate == null) {
        break missingId;
      }

      id = R.id.lawyerEIDExpireDateTitle;
      AppCompatTextView lawyerEIDExpireDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEIDExpireDateTitle == null) {
        break missingId;
      }

      id = R.id.lawyerEIDIssueDate;
      AppCompatTextView lawyerEIDIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEIDIssueDate == null) {
        break missingId;
      }

      id = R.id.lawyerEIDIssueDateTitle;
      AppCompatTextView lawyerEIDIssueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEIDIssueDateTitle == null) {
        break missingId;
      }

      id = R.id.lawyerEIDTitle;
      AppCompatTextView lawyerEIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEIDTitle == null) {
        break missingId;
      }

      id = R.id.lawyerEmail;
      AppCompatTextView lawyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEmail == null) {
        break missingId;
      }

      id = R.id.lawyerEmailTitle;
      AppCompatTextView lawyerEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEmailTitle == null) {
        break missingId;
      }

      id = R.id.lawyerIMG;
      AppCompatImageView lawyerIMG = ViewBindings.findChildViewById(rootView, id);
      if (lawyerIMG == null) {
        break missingId;
      }

      id = R.id.lawyerIndexTV;
      AppCompatTextView lawyerIndexTV = ViewBindings.findChildViewById(rootView, id);
      if (lawyerIndexTV == null) {
        break missingId;
      }

      id = R.id.lawyerNameTV;
      AppCompatTextView lawyerNameTV = ViewBindings.findChildViewById(rootView, id);
      if (lawyerNameTV == null) {
        break missingId;
      }

      id = R.id.lawyerNationality;
      AppCompatTextView lawyerNationality = ViewBindings.findChildViewById(rootView, id);
      if (lawyerNationality == null) {
        break missingId;
      }

      id = R.id.lawyerNationalityTitle;
      AppCompatTextView lawyerNationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (lawyerNationalityTitle == null) {
        break missingId;
      }

      id = R.id.lawyerPhoneNumber;
      AppCompatTextView lawyerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lawyerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lawyerPhoneNumberTitle;
      AppCompatTextView lawyerPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (lawyerPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.lawyerSectionDivider;
      View lawyerSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lawyerSectionDivider == null) {
        break missingId;
      }

      // removeButton, removeTV, representativeType and representativeTypeTitle are checked last,
      // so a missing representativeTypeTitle fails the whole inflate even after all earlier views
      // were found.
      id = R.id.removeButton;
      AppCompatButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.removeTV;
      AppCompatTextView removeTV = ViewBindings.findChildViewById(rootView, id);
      if (removeTV == null) {
        break missingId;
      }

      id = R.id.representativeType;
      AppCompatTextView representativeType = ViewBindings.findChildViewById(rootView, id);
      if (representativeType == null) {
        break missingId;
      }

      id = R.id.representativeTypeTitle;
      AppCompatTextView representativeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (representativeTypeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemLawFirmBinding((ConstraintLayout) rootView, editButton, lawyerEID,
          lawyerEIDExpireDate, lawyerEIDIssueDate, lawyerEmail, lawyerIndexTV, lawyerNameTV,
          lawyerNationality, lawyerPhoneNumber, removeButton, representativeType);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into its
    // package:type/name form, and the failure surfaces as a NullPointerException carrying that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
