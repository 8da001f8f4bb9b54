/*
 * Describes one application card row: eight view handles and a bindable Application item, plus a
 * static inflate helper for adapters. inflate uses the default binding component and the
 * row_application_card layout. It returns the concrete binding the library maps to that layout,
 * and whether the row attaches to the parent is left to the caller through attachToRoot.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.ui.model.Application;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;

public abstract class RowApplicationCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVApplicationNumber;

  @NonNull
  public final AppCompatTextView TVApplicationStatus;

  @NonNull
  public final AppCompatTextView TVInitiatedBy;

  @NonNull
  public final AppCompatTextView TVSubmittedDate;

  @NonNull
  public final AppCompatTextView TVSubmittedDateHeader;

  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Stays null until setItem runs; the concrete binding then reads the initiator name from it
   * during each rebind.
   */
  @Bindable
  public Application mItem;

  public RowApplicationCardBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVApplicationNumber, AppCompatTextView TVApplicationStatus,
      AppCompatTextView TVInitiatedBy, AppCompatTextView TVSubmittedDate,
      AppCompatTextView TVSubmittedDateHeader, AppCompatTextView TVTitle, MaterialCardView card,
      ConstraintLayout container) {
    // Zero observable fields are registered, so changes inside an item reach the views only when
    // setItem is called again.
    super(_bindingComponent, _root, 0);
    this.TVApplicationNumber = TVApplicationNumber;
    this.TVApplicationStatus = TVApplicationStatus;
    this.TVInitiatedBy = TVInitiatedBy;
    this.TVSubmittedDate = TVSubmittedDate;
    this.TVSubmittedDateHeader = TVSubmittedDateHeader;
    this.TVTitle = TVTitle;
    this.card = card;
    this.container = container;
  }

  @Nullable
  public Application getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable Application item);

  @NonNull
  public static RowApplicationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets a RecyclerView attach the row itself while
    // layout params are still resolved from that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_application_card, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
