/*
 * Abstract binding for the buildings list screen. It exposes the loading overlay, the list and the
 * toolbar as final view fields, and it holds the two layout variables, showLoading and viewModel.
 * The getters read those fields directly, while the setters are left to the concrete class, which
 * also flags the rebind.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentApplicationBuildingsBinding extends ViewDataBinding {
    public final LoadingFullScreenView loadingView;

    /**
     * Null until it is set; the concrete binding treats null as false.
     */
    public Boolean mShowLoading;

    public ApplicationPropertyViewModel mViewModel;

    public final RecyclerView propertyVR;

    public final Toolbar toolbar;

    @Nullable
    public Boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setShowLoading(Boolean bool);

    @Nullable
    public ApplicationPropertyViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ApplicationPropertyViewModel applicationPropertyViewModel);

    public FragmentApplicationBuildingsBinding(Object obj, View view, LoadingFullScreenView loadingFullScreenView, RecyclerView recyclerView, Toolbar toolbar) {
        // Zero observable fields are tracked.
        super(obj, view, 0);
        this.loadingView = loadingFullScreenView;
        this.propertyVR = recyclerView;
        this.toolbar = toolbar;
    }
}
