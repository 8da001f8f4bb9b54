/*
 * Binds the property_info_item_view layout by adding it straight into a parent view and keeping
 * typed references to six of its text views. Only inflate is offered. It requires nine ids: the
 * six kept views plus three title views that are checked but not stored. It throws a
 * NullPointerException naming the first id it can't find.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Generated binding class for [PropertyInfoItemView].
 */
public final class PropertyInfoItemViewBinding implements ViewBinding {
  /**
   * Always the parent passed to inflate, since that parent receives the layout's views.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView TVDuration;

  @NonNull
  public final TextView TVPropertyName;

  @NonNull
  public final TextView TVServiceFee;

  @NonNull
  public final TextView TVServiceFeeValue;

  @NonNull
  public final TextView TVTenantName;

  @NonNull
  public final AppCompatTextView propertyType;

  /**
   * Takes only the six kept views; the title views found during inflate are not passed here.
   */
  private PropertyInfoItemViewBinding(@NonNull View rootView, @NonNull TextView TVDuration,
      @NonNull TextView TVPropertyName, @NonNull TextView TVServiceFee,
      @NonNull TextView TVServiceFeeValue, @NonNull TextView TVTenantName,
      @NonNull AppCompatTextView propertyType) {
    this.rootView = rootView;
    this.TVDuration = TVDuration;
    this.TVPropertyName = TVPropertyName;
    this.TVServiceFee = TVServiceFee;
    this.TVServiceFeeValue = TVServiceFeeValue;
    this.TVTenantName = TVTenantName;
    this.propertyType = propertyType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent, so every lookup below searches parent's children.
    inflater.inflate(R.layout.property_info_item_view, parent);
    int id;
    // id is set before each lookup, so when a check breaks out, id still holds the missing view's
    // id; if TVPropertyTitle is absent, the checks stop at the fourth and the message names that
    // id.
    missingId: {
      id = R.id.TVDuration;
      TextView TVDuration = ViewBindings.findChildViewById(parent, id);
      if (TVDuration == null) {
        break missingId;
      }

      // Required to exist even though the found view is dropped once the block returns.
      id = R.id.TVDurationTitle;
      TextView TVDurationTitle = ViewBindings.findChildViewById(parent, id);
      if (TVDurationTitle == null) {
        break missingId;
      }

      id = R.id.TVPropertyName;
      TextView TVPropertyName = ViewBindings.findChildViewById(parent, id);
      if (TVPropertyName == null) {
        break missingId;
      }

      id = R.id.TVPropertyTitle;
      TextView TVPropertyTitle = ViewBindings.findChildViewById(parent, id);
      if (TVPropertyTitle == null) {
        break missingId;
      }

      id = R.id.TVServiceFee;
      TextView TVServiceFee = ViewBindings.findChildViewById(parent, id);
      if (TVServiceFee == null) {
        break missingId;
      }

      id = R.id.TVServiceFeeValue;
      TextView TVServiceFeeValue = ViewBindings.findChildViewById(parent, id);
      if (TVServiceFeeValue == null) {
        break missingId;
      }

      id = R.id.TVTenantName;
      TextView TVTenantName = ViewBindings.findChildViewById(parent, id);
      if (TVTenantName == null) {
        break missingId;
      }

      id = R.id.TVTenantTitle;
      TextView TVTenantTitle = ViewBindings.findChildViewById(parent, id);
      if (TVTenantTitle == null) {
        break missingId;
      }

      id = R.id.propertyType;
      AppCompatTextView propertyType = ViewBindings.findChildViewById(parent, id);
      if (propertyType == null) {
        break missingId;
      }

      return new PropertyInfoItemViewBinding(parent, TVDuration, TVPropertyName, TVServiceFee,
          TVServiceFeeValue, TVTenantName, propertyType);
    }
    // Resolves the numeric id to its full resource name so the message is readable.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
