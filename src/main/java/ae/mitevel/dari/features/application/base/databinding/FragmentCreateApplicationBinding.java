/*
 * Declares the views and bindable view model for the create-application host screen: the toolbar,
 * the step progress and the application id group. The super call passes 1 as the count of observed
 * local fields, which matches the single LiveData slot the concrete binding registers for the
 * application number. The subclass implements setViewModel.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.commons.views.steps.StepProgressView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateApplicationBinding extends ViewDataBinding {
    @NonNull
    public final View applicationIdBG;
    @NonNull
    public final Group applicationIdGroup;
    @NonNull
    public final TextView applicationNumberTV;
    @NonNull
    public final StepProgressView stepProgress;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel. It is null
     * until a view model is set.
     */
    @Bindable
    public CreateApplicationViewModel mViewModel;

    public FragmentCreateApplicationBinding(Object _bindingComponent, View _root,
                                            View applicationIdBG, Group applicationIdGroup, TextView applicationNumberTV,
                                            StepProgressView stepProgress, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.applicationIdBG = applicationIdBG;
        this.applicationIdGroup = applicationIdGroup;
        this.applicationNumberTV = applicationNumberTV;
        this.stepProgress = stepProgress;
        this.toolbar = toolbar;
    }

    @Nullable
    public CreateApplicationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CreateApplicationViewModel viewModel);
}
