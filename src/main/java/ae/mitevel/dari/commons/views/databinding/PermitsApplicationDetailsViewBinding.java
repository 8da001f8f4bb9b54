/*
 * Gives typed access to the permits application details layout: status, mortgaged and title text
 * views plus a container of download buttons. Its factory, inflate, adds the layout into a
 * caller-supplied parent, finds the four children in a fixed order and stores them with the parent
 * as root. A missing child ends construction with a NullPointerException naming the first id not
 * found.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermitsApplicationDetailsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView TVApplicationStatus;

  @NonNull
  public final AppCompatTextView TVMortgaged;

  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final LinearLayout downloadButtons;

  /**
   * Stores references only; reached after all four lookups succeed.
   */
  private PermitsApplicationDetailsViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView TVApplicationStatus, @NonNull AppCompatTextView TVMortgaged,
      @NonNull AppCompatTextView TVTitle, @NonNull LinearLayout downloadButtons) {
    this.rootView = rootView;
    this.TVApplicationStatus = TVApplicationStatus;
    this.TVMortgaged = TVMortgaged;
    this.TVTitle = TVTitle;
    this.downloadButtons = downloadButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null since the layout is attached to it and it is returned as the root
   * through getRoot.
   */
  @NonNull
  public static PermitsApplicationDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here, rather than inflating a detached view, is why each search below runs under
    // parent.
    inflater.inflate(R.layout.permits_application_details_view, parent);
    // Looks up each required child in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.TVApplicationStatus;
      AppCompatTextView TVApplicationStatus = ViewBindings.findChildViewById(parent, id);
      if (TVApplicationStatus == null) {
        break missingId;
      }

      id = R.id.TVMortgaged;
      AppCompatTextView TVMortgaged = ViewBindings.findChildViewById(parent, id);
      if (TVMortgaged == null) {
        break missingId;
      }

      id = R.id.TVTitle;
      AppCompatTextView TVTitle = ViewBindings.findChildViewById(parent, id);
      if (TVTitle == null) {
        break missingId;
      }

      id = R.id.downloadButtons;
      LinearLayout downloadButtons = ViewBindings.findChildViewById(parent, id);
      if (downloadButtons == null) {
        break missingId;
      }

      return new PermitsApplicationDetailsViewBinding(parent, TVApplicationStatus,
          TVMortgaged, TVTitle, downloadButtons);
    }
    // Reports the id of the failed lookup, so if only downloadButtons is absent, three checks pass
    // and the message carries that container's resource name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
