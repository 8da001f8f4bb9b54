/*
 * Binds the two text views feeAmountTV and feeNameTV of the payment summary item layout, either by
 * inflating the layout into a caller-supplied parent or by wrapping an existing view through bind.
 * Both paths need both views, checked in that order, and use the given container as the root.
 * inflate reports a missing view by its resource name, while bind reports it with a fixed string.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetPaymentSummaryItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView feeAmountTV;

  @NonNull
  public final TextView feeNameTV;

  private WidgetPaymentSummaryItemBinding(@NonNull View rootView, @NonNull TextView feeAmountTV,
      @NonNull TextView feeNameTV) {
    this.rootView = rootView;
    this.feeAmountTV = feeAmountTV;
    this.feeNameTV = feeNameTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent is what lets the lookups below search parent and what makes parent the
    // root.
    inflater.inflate(R.layout.widget_payment_summary_item, parent);
    int id;
    // If feeAmountTV is found but feeNameTV is not, id is left at R.id.feeNameTV and the message
    // names that view.
    missingId: {
      id = R.id.feeAmountTV;
      TextView feeAmountTV = ViewBindings.findChildViewById(parent, id);
      if (feeAmountTV == null) {
        break missingId;
      }

      id = R.id.feeNameTV;
      TextView feeNameTV = ViewBindings.findChildViewById(parent, id);
      if (feeNameTV == null) {
        break missingId;
      }

      return new WidgetPaymentSummaryItemBinding(parent, feeAmountTV, feeNameTV);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * bind performs no inflation, so rootView must already contain both text views among its
   * descendants.
   */
  @NonNull
  public static WidgetPaymentSummaryItemBinding bind(@NonNull View rootView) {
    TextView feeAmountTV = ViewBindings.findChildViewById(rootView, R.id.feeAmountTV);
    if (feeAmountTV == null) {
      throw new NullPointerException("Missing required view with ID: feeAmountTV");
    }
    TextView feeNameTV = ViewBindings.findChildViewById(rootView, R.id.feeNameTV);
    if (feeNameTV == null) {
      throw new NullPointerException("Missing required view with ID: feeNameTV");
    }
    return new WidgetPaymentSummaryItemBinding(rootView, feeAmountTV, feeNameTV);
  }
}
