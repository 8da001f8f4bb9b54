/*
 * Holds the view references and the view-model slot for the all-selected-properties screen and
 * leaves setViewModel to a subclass, which must also trigger the rebind.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAllSelectedPropertiesBinding extends ViewDataBinding {

    public final LoadingFullScreenView fullScreenLoadingView;
    public final RecyclerView propertiesRV;
    public final Toolbar toolbar;

    /**
     * Written by the subclass's setViewModel; getViewModel returns it as is and gives null until
     * one is set.
     */
    public AllSelectedPropertiesViewModel mViewModel;

    public FragmentAllSelectedPropertiesBinding(Object _bindingComponent, View _root, LoadingFullScreenView fullScreenLoadingView, RecyclerView propertiesRV, Toolbar toolbar) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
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
