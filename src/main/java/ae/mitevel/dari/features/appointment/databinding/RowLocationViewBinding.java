package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.features.appointment.location.AppointmentLocation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a location row. Subclasses show mLocation in TVAddress.
 */
public abstract class RowLocationViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVAddress;

    public RowLocationViewBinding(Object _bindingComponent, View _root, AppCompatTextView TVAddress) {
        // The zero is the count of observable local fields, so there are none to watch.
        super(_bindingComponent, _root, 0);
        this.TVAddress = TVAddress;
    }

    public abstract void setLocation(@Nullable AppointmentLocation location);

    @Nullable
    public AppointmentLocation mLocation;
}
