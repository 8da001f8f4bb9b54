/*
 * Holds the views of a property summary item: property name, type, tenant name, duration, and a
 * service fee label with its value. All seven references, the root included, reach the constructor
 * resolved, and the constructor only stores them.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PropertyInfoItemViewBinding implements ViewBinding {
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
    public final View rootView;

    @NonNull
    public final AppCompatTextView propertyType;

    /**
     * Five of the text views are plain TextView while propertyType is an AppCompatTextView, so
     * callers must pass that subclass for it.
     */
    public PropertyInfoItemViewBinding(@NonNull View rootView, @NonNull TextView TVDuration,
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
    public View getRoot() {
        return rootView;
    }
}
