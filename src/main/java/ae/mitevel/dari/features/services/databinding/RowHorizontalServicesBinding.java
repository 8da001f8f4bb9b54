/*
 * Declares the binding for a horizontal service row: a title text view, a divider view and a
 * bindable Service item. The abstract setItem is left to a subclass. The static inflate call
 * creates the row's binding from its layout with the default binding component.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.ui.model.Service;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class RowHorizontalServicesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVTitle;
    @NonNull
    public final View ctaDivider;

    /**
     * Backing value for getItem. It is written only by a subclass's setItem.
     */
    public Service mItem;

    public RowHorizontalServicesBinding(Object _bindingComponent, View _root, @NonNull AppCompatTextView TVTitle, @NonNull View ctaDivider
    ) {
        // Zero observable local fields, so changes inside the Service item are not observed.
        super(_bindingComponent, _root, 0);
        this.TVTitle = TVTitle;
        this.ctaDivider = ctaDivider;
    }
    @Nullable
    public Service getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable Service item);

    @NonNull
    public static RowHorizontalServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // When attachToRoot is true the inflated row is added to root; the default component
      // supplies any binding adapters that need one.
      return ViewDataBinding.inflateInternal(inflater, R.layout.row_horizontal_services, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
