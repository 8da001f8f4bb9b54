/*
 * Declares the typed view handles and the view model variable for the owner payment summary
 * screen, with a nullable getter and an abstract setter. The constructor stores each view in a
 * final field whose reference never changes. Its argument order differs from the field order: the
 * data binding component comes last and the root view is the fourth argument.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOwnerPaymentBinding extends ViewDataBinding {
    public final View applicationIdBG;
    public final Group applicationIdGroup;
    public final TextView applicationNumberTV;
    public final ButtonWithLoadingAnimation btnCheckout;
    public final LinearLayout fieldsLL;
    public final LoadingFullScreenView fullScreenLoadingView;
    public PaymentSummaryViewModel mViewModel;
    public final Toolbar toolbar;
    public final View touchInterceptorView;

    /**
     * Callers must match this exact order. The checkout button comes first and the group ninth,
     * and swapping two arguments of the same type, such as the three Views, compiles but binds the
     * wrong view.
     */
    public FragmentOwnerPaymentBinding(ButtonWithLoadingAnimation buttonWithLoadingAnimation, LoadingFullScreenView loadingFullScreenView, Toolbar toolbar2, View view, View view2, View view3, LinearLayout linearLayout, TextView textView, Group group, Object obj) {
        // Reserves one observable slot for whatever LiveData an implementation registers.
        super(obj, view, 1);
        this.applicationIdBG = view2;
        this.applicationIdGroup = group;
        this.applicationNumberTV = textView;
        this.btnCheckout = buttonWithLoadingAnimation;
        this.fieldsLL = linearLayout;
        this.fullScreenLoadingView = loadingFullScreenView;
        this.toolbar = toolbar2;
        this.touchInterceptorView = view3;
    }

    @Nullable
    public PaymentSummaryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(PaymentSummaryViewModel paymentSummaryViewModel);
}
