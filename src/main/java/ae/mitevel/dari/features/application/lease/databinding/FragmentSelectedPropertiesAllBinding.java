/*
 * Holds the views of the all-selected-properties screen, which are a full-screen loading view, a
 * property list and a toolbar, together with the current AllSelectedPropertiesViewModel. A
 * concrete subclass passes the views in through the constructor and implements setViewModel, which
 * stores the model that getViewModel returns.
 */
package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectedPropertiesAllBinding extends ViewDataBinding {
    public final LoadingFullScreenView fullScreenLoadingView;

    public final RecyclerView propertiesRV;

    /**
     * Null until setViewModel is called; the subclass writes it, and its click handler reads it.
     */
    protected AllSelectedPropertiesViewModel mViewModel;

    public final Toolbar toolbar;

    protected FragmentSelectedPropertiesAllBinding(Object _bindingComponent, View root_,
                                                   LoadingFullScreenView fullScreenLoadingView, RecyclerView propertiesRV, Toolbar toolbar) {
        // The zero tells the base class that this binding observes no local fields.
        super(_bindingComponent, root_, 0);
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.propertiesRV = propertiesRV;
        this.toolbar = toolbar;
    }

    @Nullable
    public AllSelectedPropertiesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(AllSelectedPropertiesViewModel viewModel);
}
