/*
 * Binds the widget_add_claim_demand_field layout, whose only required child is the list of added
 * claim demands. inflate attaches the layout to a non-null parent and binds that parent. bind
 * throws a NullPointerException naming the list's ID when the list is missing.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetAddClaimDemandFieldBinding implements ViewBinding {
  public final View rootView;

  public final RecyclerView addedClaimDemandRV;

  private WidgetAddClaimDemandFieldBinding(View rootView, RecyclerView addedClaimDemandRV) {
    this.rootView = rootView;
    this.addedClaimDemandRV = addedClaimDemandRV;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetAddClaimDemandFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_add_claim_demand_field, parent);
    return bind(parent);
  }

  public static WidgetAddClaimDemandFieldBinding bind(View rootView) {
    // With only one required view there is no labeled block; the failure path names the ID
    // directly.
    RecyclerView addedClaimDemandRV = ViewBindings.findChildViewById(rootView, R.id.addedClaimDemandRV);
    if (addedClaimDemandRV == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.addedClaimDemandRV);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WidgetAddClaimDemandFieldBinding((View) rootView, addedClaimDemandRV);
  }
}
