/*
 * Abstract binding for a location row holding one address text view and a nullable
 * AppointmentLocation variable. inflate builds the row from its layout with the default binding
 * component, and a subclass's setLocation fills mLocation, which getLocation returns.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.features.appointment.location.AppointmentLocation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class RowLocationViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVAddress;

    public RowLocationViewBinding(Object _bindingComponent, View _root, AppCompatTextView TVAddress) {
        // The 0 is the count of observable local fields the base class tracks for this row.
        super(_bindingComponent, _root, 0);
        this.TVAddress = TVAddress;
    }

    @Nullable
    public AppointmentLocation getLocation() {
        return mLocation;
    }

    public abstract void setLocation(@Nullable AppointmentLocation location);

    @Nullable
    public AppointmentLocation mLocation;

    @NonNull
    public static RowLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.row_location_view, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
