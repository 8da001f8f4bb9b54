/*
 * Holds the three text views of a selected-property header row, with the layout root as a
 * ConstraintLayout. `inflate` creates the layout and `bind` wraps one that already exists. Both
 * check the same three views in the same order and throw a NullPointerException naming the first
 * one absent.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterSelectedPropertyHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView TVType;

  @NonNull
  public final AppCompatTextView addressTV;

  @NonNull
  public final AppCompatTextView unitNumberTV;

  private AdapterSelectedPropertyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView TVType, @NonNull AppCompatTextView addressTV,
      @NonNull AppCompatTextView unitNumberTV) {
    this.rootView = rootView;
    this.TVType = TVType;
    this.addressTV = addressTV;
    this.unitNumberTV = unitNumberTV;
  }

  /**
   * Declared to return View even though the stored root is a ConstraintLayout, so callers that
   * need ConstraintLayout methods must cast or use the rootView field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to the parent; a non-null parent only contributes layout
   * parameters, and the caller adds the root to a container itself.
   */
  @NonNull
  public static AdapterSelectedPropertyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.adapter_selected_property_header, parent, false);
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TVType;
      AppCompatTextView TVType = ViewBindings.findChildViewById(rootView, id);
      if (TVType == null) {
        break missingId;
      }

      id = R.id.addressTV;
      AppCompatTextView addressTV = ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.unitNumberTV;
      AppCompatTextView unitNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new AdapterSelectedPropertyHeaderBinding((ConstraintLayout) rootView, TVType,
          addressTV, unitNumberTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Resolves names in its messages through getResourceName, so its errors have the same form as
     * inflate's. The rootView parameter carries no nullness annotation, and the cast at the end
     * expects a ConstraintLayout.
     */
    @NonNull
    public static AdapterSelectedPropertyHeaderBinding bind(View rootView) {
        AppCompatTextView TVType = ViewBindings.findChildViewById(rootView, R.id.TVType);
        if (TVType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVType)));
        }
        AppCompatTextView addressTV = ViewBindings.findChildViewById(rootView, R.id.addressTV);
        if (addressTV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.addressTV)));
        }
        AppCompatTextView unitNumberTV = ViewBindings.findChildViewById(rootView, R.id.unitNumberTV);
        if (unitNumberTV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.unitNumberTV)));
        }
        return new AdapterSelectedPropertyHeaderBinding((ConstraintLayout) rootView, TVType, addressTV, unitNumberTV);
    }
}
