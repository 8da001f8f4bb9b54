/*
 * Binds the filter_adapter_input_text layout to a root ConstraintLayout, a prefix text, an inline
 * error text, an editable input field and a title. inflate creates the layout unattached and
 * checks five IDs in order inside a labeled block. The first missing ID breaks out and is reported
 * by resource name in a NullPointerException. When all five exist, four children are stored.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdapterInputTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView TVPrefix;

  @NonNull
  public final TextView inlineErrorTV;

  @NonNull
  public final AppCompatEditText inputTV;

  @NonNull
  public final TextView titleTV;

  private FilterAdapterInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView TVPrefix, @NonNull TextView inlineErrorTV,
      @NonNull AppCompatEditText inputTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.TVPrefix = TVPrefix;
    this.inlineErrorTV = inlineErrorTV;
    this.inputTV = inputTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent may be null; because attachToRoot is false, a non-null parent only supplies
    // layout parameters, and the caller adds the root.
    View root = inflater.inflate(R.layout.filter_adapter_input_text, parent, false);
    int id;
    missingId: {
      id = R.id.TVPrefix;
      AppCompatTextView TVPrefix = ViewBindings.findChildViewById(root, id);
      if (TVPrefix == null) {
        break missingId;
      }

      // consEdit must exist for inflation to succeed, but the binding does not keep it.
      id = R.id.consEdit;
      ConstraintLayout consEdit = ViewBindings.findChildViewById(root, id);
      if (consEdit == null) {
        break missingId;
      }

      id = R.id.inlineErrorTV;
      TextView inlineErrorTV = ViewBindings.findChildViewById(root, id);
      if (inlineErrorTV == null) {
        break missingId;
      }

      id = R.id.inputTV;
      AppCompatEditText inputTV = ViewBindings.findChildViewById(root, id);
      if (inputTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV == null) {
        break missingId;
      }

      // The top-level view is cast to ConstraintLayout, so any other root type throws here.
      return new FilterAdapterInputTextBinding((ConstraintLayout) root, TVPrefix, inlineErrorTV,
          inputTV, titleTV);
    }
    // id is the first failed lookup; for example, if TVPrefix is present but consEdit is missing,
    // the message names consEdit even if later views are also absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
