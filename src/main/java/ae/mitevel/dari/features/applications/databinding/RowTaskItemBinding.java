/*
 * Describes one task row. It holds a Group named GRReviewTask; text views for the application
 * name, reference, status, initiator and submitted date; the review-contract view; the card and
 * its container; and a bindable TaskUI slot. The views are final and stored once by the
 * constructor, and setTask is left to the concrete binding. The static inflate helper uses
 * row_task_item with the default binding component.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.ui.model.TaskUI;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;

public abstract class RowTaskItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies one visibility to all the views it references, so toggling it
   * shows or hides that whole set together.
   */
  @NonNull
  public final Group GRReviewTask;

  @NonNull
  public final AppCompatTextView TVApplicationName;

  @NonNull
  public final AppCompatTextView TVInitiatedBy;

  @NonNull
  public final AppCompatTextView TVRef;

  @NonNull
  public final AppCompatTextView TVStatus;

  @NonNull
  public final AppCompatTextView TVSubmittedDate;

  @NonNull
  public final AppCompatTextView btnReviewContract;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Stays null until the concrete binding's setTask assigns it; getTask returns it unchanged.
   */
  @Bindable
  public TaskUI mTask;

  public RowTaskItemBinding(Object _bindingComponent, View _root,
      Group GRReviewTask, AppCompatTextView TVApplicationName, AppCompatTextView TVInitiatedBy,
      AppCompatTextView TVRef, AppCompatTextView TVStatus, AppCompatTextView TVSubmittedDate,
      AppCompatTextView btnReviewContract, MaterialCardView card, ConstraintLayout container) {
    // Reserves zero observable field listeners, matching the application card row.
    super(_bindingComponent, _root, 0);
    this.GRReviewTask = GRReviewTask;
    this.TVApplicationName = TVApplicationName;
    this.TVInitiatedBy = TVInitiatedBy;
    this.TVRef = TVRef;
    this.TVStatus = TVStatus;
    this.TVSubmittedDate = TVSubmittedDate;
    this.btnReviewContract = btnReviewContract;
    this.card = card;
    this.container = container;
  }

  @Nullable
  public TaskUI getTask() {
      return mTask;
  }

  public abstract void setTask(@Nullable TaskUI task);

  @NonNull
  public static RowTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the list adapter attach the row while layout
    // params still come from that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_task_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
