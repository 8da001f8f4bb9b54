/*
 * Declares the row_projects layout binding: it passes the root view and binding component to
 * ViewDataBinding and inflates the layout through the default component, with no variables or view
 * fields of its own.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class RowProjectsBinding extends ViewDataBinding {

    /**
     * The arguments arrive as count, root and component, and are reordered for the ViewDataBinding
     * constructor.
     */
    public RowProjectsBinding(int _localFieldCount, View _root, Object _bindingComponent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RowProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Inflation goes through DataBindingUtil's default component, so any component set there is
      // the one this binding receives.
      return ViewDataBinding.inflateInternal(inflater, R.layout.row_projects, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
