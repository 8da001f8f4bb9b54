/*
 * Holds typed references to the add-report screen's views and the AddReportViewModel bound to it.
 * The constructor stores each resolved view in a final field for fragment code to use directly. A
 * subclass supplies setViewModel, which is expected to fill mViewModel and refresh the bound text
 * and visibility.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddReportBinding extends ViewDataBinding {
    @NonNull
    public final View applicationIdBG;

    /**
     * A constraint group; toggling its visibility shows or hides the views it references together,
     * such as the application id area.
     */
    @NonNull
    public final Group applicationIdGroup;

    @NonNull
    public final TextView applicationNumberTV;

    @NonNull
    public final AppCompatButton btnDismiss;

    @NonNull
    public final ButtonWithLoadingAnimation btnSubmit;

    @NonNull
    public final InputFieldWithStates inputReport;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ApplicationGroupHeader viewGroup;

    /**
     * Exposed through getViewModel, which returns null until the subclass setter has stored a
     * value.
     */
    public AddReportViewModel mViewModel;

    public FragmentAddReportBinding(
            Object _bindingComponent,
            View _root,
            View applicationIdBG,
            Group applicationIdGroup,
            TextView applicationNumberTV,
            AppCompatButton btnDismiss,
            ButtonWithLoadingAnimation btnSubmit,
            InputFieldWithStates inputReport,
            Toolbar toolbar,
            ApplicationGroupHeader viewGroup
    ) {
        // Passes 0 as the observed local field count, because this layout includes no nested
        // bindings or observable fields.
        super(_bindingComponent, _root, 0);
        this.applicationIdBG = applicationIdBG;
        this.applicationIdGroup = applicationIdGroup;
        this.applicationNumberTV = applicationNumberTV;
        this.btnDismiss = btnDismiss;
        this.btnSubmit = btnSubmit;
        this.inputReport = inputReport;
        this.toolbar = toolbar;
        this.viewGroup = viewGroup;
    }

    @Nullable
    public AddReportViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AddReportViewModel viewModel);

}
