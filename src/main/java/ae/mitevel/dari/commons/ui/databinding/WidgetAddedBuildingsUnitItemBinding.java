/*
 * Keeps the text views of an added unit row, namely bedroom count, property number, registration
 * number, sub-PMA contract number and unit usage, under a ConstraintLayout root that getRoot
 * returns.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetAddedBuildingsUnitItemBinding implements ViewBinding {
    public final AppCompatTextView bedroomsCount;
    public final AppCompatTextView propertyNumber;
    public final AppCompatTextView regNumber;
    /**
     * Typed ConstraintLayout, so callers can use its layout-specific API without a cast.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView subPMAContractNo;
    public final AppCompatTextView unitUsage;

    /**
     * Each argument goes into the field of the same name, so the argument order must match this
     * parameter list.
     */
    public WidgetAddedBuildingsUnitItemBinding(ConstraintLayout rootView, AppCompatTextView bedroomsCount, AppCompatTextView propertyNumber, AppCompatTextView regNumber, AppCompatTextView subPMAContractNo, AppCompatTextView unitUsage) {
        this.rootView = rootView;
        this.bedroomsCount = bedroomsCount;
        this.propertyNumber = propertyNumber;
        this.regNumber = regNumber;
        this.subPMAContractNo = subPMAContractNo;
        this.unitUsage = unitUsage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
