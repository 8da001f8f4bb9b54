package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one government entity list row: name, license number and a radio button for
 * selection.
 */
public final class ItemGovEntityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView companyLicenseNumber;

    @NonNull
    public final AppCompatTextView companyNameTV;

    @NonNull
    public final AppCompatRadioButton radioButton;

    /**
     * The root doubles as the row container, and references are stored without checks.
     */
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
}
