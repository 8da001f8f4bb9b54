/*
 * Declares the view fields and bound variables for the selected-PMA-buildings screen, and leaves
 * the setters to a subclass that also schedules rebinding. The getters return whatever the setters
 * last stored, which may be null.
 */
package ae.mitevel.dari.commons.views.databinding;

import androidx.annotation.Nullable;

import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsViewModel;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentApplicationSelectedPmaBuildingsBinding extends ViewDataBinding {
    public final LoadingFullScreenView loadingView;
    public final RecyclerView propertyVR;
    /**
     * Nullable; it stays null until setShowLoading is called.
     */
    public Boolean mShowLoading;
    public final Toolbar toolbar;
    public SelectedPMABuildingsViewModel mViewModel;

    public FragmentApplicationSelectedPmaBuildingsBinding(Object _bindingComponent, View _root,
        LoadingFullScreenView loadingView, RecyclerView propertyVR, Toolbar toolbar) {
        // The 0 is the count of local observable slots, because this layout observes none.
        super(_bindingComponent, _root, 0);
        this.loadingView = loadingView;
        this.propertyVR = propertyVR;
        this.toolbar = toolbar;
    }

    public abstract void setShowLoading(Boolean showLoading);

    public abstract void setViewModel(SelectedPMABuildingsViewModel viewModel);

    @Nullable
    public Boolean getShowLoading() {
        return mShowLoading;
    }

    @Nullable
    public SelectedPMABuildingsViewModel getViewModel() {
        return mViewModel;
    }
}
