package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.commons.ui.model.Service;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Row layout for one Service. setItem stores the item to bind, and TVTitle and ctaDivider are the
 * only views kept.
 */
public abstract class RowHorizontalServicesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVTitle;
    @NonNull
    public final View ctaDivider;

    public Service mItem;

    public RowHorizontalServicesBinding(Object _bindingComponent, View _root, @NonNull AppCompatTextView TVTitle, @NonNull View ctaDivider
    ) {
        super(0, _root, _bindingComponent);
        this.TVTitle = TVTitle;
        this.ctaDivider = ctaDivider;
    }
    public abstract void setItem(@Nullable Service item);
}
