/*
 * Abstract binding for the add claim demand layout. It exposes seven views, among them three input
 * fields, a submit button and a touch interceptor view, as final fields set once by the
 * constructor. It holds a single AddClaimDemandViewModel variable, which a subclass must apply
 * through setViewModel.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddClaimDemandBinding extends ViewDataBinding {
    public final ButtonWithLoadingAnimation BtnSubmit;

    public final InputFieldWithStates claimValue;

    public final ImageView closeBtn;

    public final ConstraintLayout container;

    public final InputFieldWithStates demand;

    public final InputFieldWithStates percentage;

    public final View touchInterceptorView;

    /**
     * Read through getViewModel. Assigning it directly skips the rebind that setViewModel is meant
     * to trigger in a subclass.
     */
    public AddClaimDemandViewModel mViewModel;

    public FragmentAddClaimDemandBinding(Object _bindingComponent, View _root,
            ButtonWithLoadingAnimation BtnSubmit, InputFieldWithStates claimValue, ImageView closeBtn,
            ConstraintLayout container, InputFieldWithStates demand, InputFieldWithStates percentage,
            View touchInterceptorView) {
        // The 0 means no observable fields are watched. Only the view model variable drives
        // updates.
        super(_bindingComponent, _root, 0);
        this.BtnSubmit = BtnSubmit;
        this.claimValue = claimValue;
        this.closeBtn = closeBtn;
        this.container = container;
        this.demand = demand;
        this.percentage = percentage;
        this.touchInterceptorView = touchInterceptorView;
    }

    @Nullable
    public AddClaimDemandViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A subclass must store the view model and request a rebind so that the layout reflects the
     * new value.
     */
    public abstract void setViewModel(AddClaimDemandViewModel viewModel);
}
