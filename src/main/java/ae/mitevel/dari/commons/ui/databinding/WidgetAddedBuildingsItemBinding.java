/*
 * Binds a ConstraintLayout row for an added building to its address, building number and
 * registration number text views. The static bind method looks up each required child in a fixed
 * order and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetAddedBuildingsItemBinding implements ViewBinding {
    public final AppCompatTextView addressTV;
    public final AppCompatTextView buildingNumberTV;
    public final AppCompatTextView regNumber;
    public final ConstraintLayout rootView;

    public WidgetAddedBuildingsItemBinding(ConstraintLayout rootView, AppCompatTextView addressTV, AppCompatTextView buildingNumberTV, AppCompatTextView regNumber) {
        this.rootView = rootView;
        this.addressTV = addressTV;
        this.buildingNumberTV = buildingNumberTV;
        this.regNumber = regNumber;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The root must be a ConstraintLayout, or the cast when the binding is built throws
     * ClassCastException.
     */
    public static WidgetAddedBuildingsItemBinding bind(View rootView) {
        // Tracks the id of the view currently looked up, for the error message
        int missingId = R.id.TVType;
        // Lookups run in a fixed order, and each one runs only after the one before it has
        // succeeded.
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.TVType);
        if (textView != null) {
            missingId = R.id.addressTV;
            AppCompatTextView addressTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.addressTV);
            if (addressTV != null) {
                // If the image is missing after both text views were found, missingId stays
                // addedBuildingImage, so the message names that id.
                missingId = R.id.addedBuildingImage;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.addedBuildingImage);
                if (imageView != null) {
                    missingId = R.id.buildingNumberTV;
                    AppCompatTextView buildingNumberTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.buildingNumberTV);
                    if (buildingNumberTV != null) {
                        missingId = R.id.regNumber;
                        AppCompatTextView regNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.regNumber);
                        if (regNumber != null) {
                            // Reached only when all five lookups returned non-null views.
                            return new WidgetAddedBuildingsItemBinding((ConstraintLayout) rootView, addressTV, buildingNumberTV, regNumber);
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
