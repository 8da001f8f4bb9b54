/*
 * Binds a details block rooted at a plain View. It holds five text views for title, type, status,
 * initiator and submitted date, two Groups that toggle the rows they reference as units, and a
 * LinearLayout container, downloadButtons. The constructor stores each reference, and getRoot
 * returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ApplicationDetailsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Changing this Group's visibility applies to every view it references, so those views hide or
   * show with one call.
   */
  @NonNull
  public final Group InitiatedByGroup;

  @NonNull
  public final AppCompatTextView TVApplicationStatus;

  @NonNull
  public final AppCompatTextView TVApplicationType;

  @NonNull
  public final AppCompatTextView TVInitiatedBy;

  /**
   * A plain TextView, unlike the other four text fields, which are AppCompatTextViews.
   */
  @NonNull
  public final TextView TVSubmittedDate;

  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final LinearLayout downloadButtons;

  @NonNull
  public final Group submittedDateGroup;

  public ApplicationDetailsViewBinding(@NonNull View rootView, @NonNull Group InitiatedByGroup,
      @NonNull AppCompatTextView TVApplicationStatus, @NonNull AppCompatTextView TVApplicationType,
      @NonNull AppCompatTextView TVInitiatedBy, @NonNull TextView TVSubmittedDate,
      @NonNull AppCompatTextView TVTitle, @NonNull LinearLayout downloadButtons,
      @NonNull Group submittedDateGroup) {
    this.rootView = rootView;
    this.InitiatedByGroup = InitiatedByGroup;
    this.TVApplicationStatus = TVApplicationStatus;
    this.TVApplicationType = TVApplicationType;
    this.TVInitiatedBy = TVInitiatedBy;
    this.TVSubmittedDate = TVSubmittedDate;
    this.TVTitle = TVTitle;
    this.downloadButtons = downloadButtons;
    this.submittedDateGroup = submittedDateGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
