/*
 * Declares the binding for the property blocked section layout, which holds its hint view and
 * details list. It also inflates that layout through the default binding component. The inflate
 * method returns a binding whose views are already resolved, so callers can fill RVDetails and
 * hintView right away.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.views.application.HintView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PropertyBlockedSectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView RVDetails;

    @NonNull
    public final HintView hintView;

    public PropertyBlockedSectionBinding(Object _bindingComponent, View _root,
            RecyclerView RVDetails,
            HintView hintView) {
        // No observed-field slots, because this layout binds no LiveData.
        super(_bindingComponent, _root, 0);
        this.RVDetails = RVDetails;
        this.hintView = hintView;
    }

    @NonNull
    public static PropertyBlockedSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // attachToRoot follows the LayoutInflater rule: when it is true, the inflated view is added
      // to root.
      return ViewDataBinding.inflateInternal(inflater, R.layout.property_blocked_section, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
