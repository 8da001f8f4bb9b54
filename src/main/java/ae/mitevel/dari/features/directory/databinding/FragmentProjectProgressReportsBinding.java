/*
 * Holds the views of a progress reports screen (a full-screen loading view, a list and a toolbar)
 * along with one bindable ProjectProgressHistoryViewModel.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.projects.details.progress.ProjectProgressHistoryViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentProjectProgressReportsBinding extends ViewDataBinding {

    @NonNull
    public final LoadingFullScreenView fullScreenLoading;

    @NonNull
    public final RecyclerView reportsRV;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public ProjectProgressHistoryViewModel mViewModel;

    /**
     * The parameter order differs from the other bindings: views come first, the root is third and
     * the binding component is last. Callers must match this order, and the superclass receives
     * the component before the root.
     */
    public FragmentProjectProgressReportsBinding(LoadingFullScreenView fullScreenLoading,
            Toolbar toolbar, View root_, RecyclerView reportsRV, Object _bindingComponent) {
        super(_bindingComponent, root_, 0);
        this.fullScreenLoading = fullScreenLoading;
        this.reportsRV = reportsRV;
        this.toolbar = toolbar;
    }
    public ProjectProgressHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ProjectProgressHistoryViewModel viewModel);
}
