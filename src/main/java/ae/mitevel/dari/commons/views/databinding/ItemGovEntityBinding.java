/*
 * Gives typed access to a list item layout rooted in a ConstraintLayout, holding a company name, a
 * license number and a radio button. Each inflate overload inflates the layout and passes the root
 * to bind. bind finds the three child views by id and throws NullPointerException, naming the id,
 * if one is missing.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGovEntityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView companyLicenseNumber;

    @NonNull
    public final AppCompatTextView companyNameTV;

    @NonNull
    public final AppCompatRadioButton radioButton;

    public ItemGovEntityBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView companyLicenseNumber, @NonNull AppCompatTextView companyNameTV,
        @NonNull AppCompatRadioButton radioButton) {
        this.rootView = rootView;
        this.companyLicenseNumber = companyLicenseNumber;
        this.companyNameTV = companyNameTV;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemGovEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGovEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; the view is added
    // by hand below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gov_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGovEntityBinding bind(@NonNull View rootView) {
    // The checks run in field order, so the first absent id in that order is the one named in the
    // exception.
    AppCompatTextView companyLicenseNumber = ViewBindings.findChildViewById(rootView, R.id.companyLicenseNumber);
    if (companyLicenseNumber == null) {
      throw new NullPointerException("Missing required view with ID: companyLicenseNumber");
    }
    AppCompatTextView companyNameTV = ViewBindings.findChildViewById(rootView, R.id.companyNameTV);
    if (companyNameTV == null) {
      throw new NullPointerException("Missing required view with ID: companyNameTV");
    }
    AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
    if (radioButton == null) {
      throw new NullPointerException("Missing required view with ID: radioButton");
    }
    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ItemGovEntityBinding((ConstraintLayout) rootView, companyLicenseNumber, companyNameTV, radioButton);
  }
}
