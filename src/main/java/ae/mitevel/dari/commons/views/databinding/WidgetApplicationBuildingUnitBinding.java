/*
 * Binds the widget_application_building_unit layout, exposing a property image, PRPTV, location
 * and unit-count texts, a plot number, a separator, and a title and value pair. inflate attaches
 * the layout to a non-null parent and binds that parent. bind looks up nine children in a fixed
 * order and throws with the resource name of the first one missing. Otherwise it returns a binding
 * whose eight exposed view fields are all non-null.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationBuildingUnitBinding implements ViewBinding {
  public final View rootView;

  public final ImageView IVProperty;

  public final TextView PRPTV;

  public final AppCompatTextView TVLocation;

  public final AppCompatTextView TVUnitCount;

  public final TextView plotNumberTV;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup.
   */
  public final View separatorView;

  public final TextView titleTV;

  public final TextView valueTV;

  /**
   * Arguments are positional and several are TextView types, so a call must follow this parameter
   * order or views will land in the wrong fields.
   */
  private WidgetApplicationBuildingUnitBinding(View rootView, ImageView IVProperty, TextView PRPTV,
      AppCompatTextView TVLocation, AppCompatTextView TVUnitCount, TextView plotNumberTV,
      View separatorView, TextView titleTV, TextView valueTV) {
    this.rootView = rootView;
    this.IVProperty = IVProperty;
    this.PRPTV = PRPTV;
    this.TVLocation = TVLocation;
    this.TVUnitCount = TVUnitCount;
    this.plotNumberTV = plotNumberTV;
    this.separatorView = separatorView;
    this.titleTV = titleTV;
    this.valueTV = valueTV;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetApplicationBuildingUnitBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes parent the root passed to bind, so every lookup searches parent's
    // descendants.
    inflater.inflate(R.layout.widget_application_building_unit, parent);
    return bind(parent);
  }

  public static WidgetApplicationBuildingUnitBinding bind(View rootView) {
    int id;
    // id tracks the current lookup. For example, if TVLocation is the first absent view, the break
    // leaves id at R.id.TVLocation and the message carries its name.
    missingId: {
      id = R.id.IVProperty;
      ImageView IVProperty = ViewBindings.findChildViewById(rootView, id);
      if (IVProperty == null) {
        break missingId;
      }

      id = R.id.PRPTV;
      TextView PRPTV = ViewBindings.findChildViewById(rootView, id);
      if (PRPTV == null) {
        break missingId;
      }

      id = R.id.TVLocation;
      AppCompatTextView TVLocation = ViewBindings.findChildViewById(rootView, id);
      if (TVLocation == null) {
        break missingId;
      }

      id = R.id.TVUnitCount;
      AppCompatTextView TVUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (TVUnitCount == null) {
        break missingId;
      }

      // The barrier is required but only checked; no field keeps it.
      id = R.id.locationBarrier;
      Barrier locationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (locationBarrier == null) {
        break missingId;
      }

      id = R.id.plotNumberTV;
      TextView plotNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (plotNumberTV == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.valueTV;
      TextView valueTV = ViewBindings.findChildViewById(rootView, id);
      if (valueTV == null) {
        break missingId;
      }

      return new WidgetApplicationBuildingUnitBinding((View) rootView, IVProperty, PRPTV,
          TVLocation, TVUnitCount, plotNumberTV, separatorView, titleTV, valueTV);
    }
    // getResourceName yields the full package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
