/*
 * Declares the all-selected-properties screen's views, a properties list and the toolbar, as final
 * fields. It also holds a bindable view model slot that subclasses fill through setViewModel and
 * getViewModel reads back; the slot is null until set.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesViewModel;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelectedPropertiesAllBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView propertiesRV;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public AllSelectedPropertiesViewModel mViewModel;

    public FragmentSelectedPropertiesAllBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView propertiesRV
        , Toolbar toolbar) {
        // The 0 passed to the base constructor means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.propertiesRV = propertiesRV;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable AllSelectedPropertiesViewModel viewModel);

    @Nullable
    public AllSelectedPropertiesViewModel getViewModel() {
        return mViewModel;
    }
}
