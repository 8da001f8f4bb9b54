/*
 * Abstract base for the service charges history screen binding. It keeps the charges list, the
 * full-screen loading view and the toolbar as final fields, and holds the current
 * ChargesHistoryViewModel. Setting and applying the view model is left to the subclass.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.projects.details.servicecharge.ChargesHistoryViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentServiceChargesHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView chargesRV;
    @NonNull
    public final LoadingFullScreenView fullScreenLoading;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by the subclass's setViewModel and null until that is called.
     */
    public ChargesHistoryViewModel mViewModel;

    /**
     * Parameters come in a different order from the fields, so subclasses must pass the views in
     * this order.
     */
    public FragmentServiceChargesHistoryBinding(LoadingFullScreenView fullScreenLoading, Toolbar toolbar,
        View _root, RecyclerView chargesRV, Object _bindingComponent) {
        // Zero is the count of observable fields tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.chargesRV = chargesRV;
        this.fullScreenLoading = fullScreenLoading;
        this.toolbar = toolbar;
    }
    public ChargesHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ChargesHistoryViewModel viewModel);
}
