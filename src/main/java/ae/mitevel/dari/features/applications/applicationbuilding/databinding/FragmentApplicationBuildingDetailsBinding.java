/*
 * Abstract base for the details screen's binding; it passes the root view, the binding component
 * and a count of zero observed fields up to ViewDataBinding.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentApplicationBuildingDetailsBinding extends ViewDataBinding {
    public FragmentApplicationBuildingDetailsBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
