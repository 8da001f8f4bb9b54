/*
 * Declares the abstract data binding for the property_info_row layout, holding its description and
 * title text views. The static inflate method creates a concrete instance through
 * ViewDataBinding.inflateInternal with the default component.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class PropertyInfoRowBinding extends ViewDataBinding {
    public static final int $r8$clinit = 0;
    public final TextView TVDesc;
    public final TextView TVPropertyInfoTitle;

    /**
     * Passes 0 observed local fields to the superclass and stores the description view first, then
     * the title view.
     */
    public PropertyInfoRowBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.TVDesc = textView;
        this.TVPropertyInfoTitle = textView2;
    }

    @NonNull
    public static PropertyInfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.property_info_row, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
