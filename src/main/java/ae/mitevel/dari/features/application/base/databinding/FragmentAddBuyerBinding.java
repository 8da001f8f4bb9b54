/*
 * Declares the typed views of the add-buyer screen (the fieldsLL container, a next button with a
 * loading animation, a toolbar and touchInterceptorView) and the AddBuyerViewModel bound to them,
 * leaving setViewModel to the concrete binding.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddBuyerBinding extends ViewDataBinding {

    public final LinearLayout fieldsLL;
    public final ButtonWithLoadingAnimation nextBtn;
    public final Toolbar toolbar;
    public final View touchInterceptorView;
    public AddBuyerViewModel mViewModel;

    public FragmentAddBuyerBinding(Object obj, View view, LinearLayout linearLayout, ButtonWithLoadingAnimation buttonWithLoadingAnimation, Toolbar toolbar, View view2) {
        // Unlike the dialog bindings, this passes 1 as the local field count, so the concrete
        // binding tracks one observable field.
        super(obj, view, 1);
        this.fieldsLL = linearLayout;
        this.nextBtn = buttonWithLoadingAnimation;
        this.toolbar = toolbar;
        this.touchInterceptorView = view2;
    }

    @Nullable
    public AddBuyerViewModel getViewModel() {
        // Returns null until setViewModel is called.
        return mViewModel;
    }

    public abstract void setViewModel(AddBuyerViewModel addBuyerViewModel);
}
