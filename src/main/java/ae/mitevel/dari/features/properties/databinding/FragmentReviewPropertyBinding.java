/*
 * Declares the views and the view model slot for the property review layout binding, and leaves
 * setViewModel to a subclass. The constructor only stores the views it is handed, and getViewModel
 * returns the last model stored in mViewModel.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.properties.review.PropertyReviewDetailsViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentReviewPropertyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final LinearLayout fieldsLL;

    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until setViewModel runs; the subclass's click handlers read it at the moment of each
     * click.
     */
    @Bindable
    public PropertyReviewDetailsViewModel mViewModel;

    public FragmentReviewPropertyBinding(Object _bindingComponent,
            View _root,
            AppCompatButton btnCancel,
            AppCompatButton btnNext,
            LinearLayout fieldsLL,
            LoadingFullScreenView fullScreenLoadingView,
            Toolbar toolbar) {
        // Zero observed-field slots, because this binding watches no LiveData.
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.fieldsLL = fieldsLL;
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.toolbar = toolbar;
    }

    @Nullable
    public PropertyReviewDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the model and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PropertyReviewDetailsViewModel viewModel);
}
