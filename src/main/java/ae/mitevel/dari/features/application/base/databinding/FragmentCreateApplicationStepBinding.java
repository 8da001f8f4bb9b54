/*
 * Declares the views and bindable view model for a single step of creating an application. The
 * views are a scrolling fields container, previous and next buttons, a contract preview link, a
 * full-screen loading view and a touch interceptor view. It uses the same
 * CreateApplicationViewModel type as the host screen's binding. The constructor only stores views
 * a subclass has looked up and passes 0 observed local fields. setViewModel is left to that
 * subclass.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateApplicationStepBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView contractPreviewBtn;
    @NonNull
    public final NestedScrollView fieldScrollView;
    @NonNull
    public final LinearLayout fieldsLL;
    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;
    @NonNull
    public final ButtonWithLoadingAnimation nextBtn;
    @NonNull
    public final AppCompatTextView preTV;
    @NonNull
    public final AppCompatButton prevButton;
    @NonNull
    public final View touchInterceptorView;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel. It is null
     * until a view model is set, so readers must allow for null.
     */
    @Bindable
    public CreateApplicationViewModel mViewModel;

    public FragmentCreateApplicationStepBinding(Object _bindingComponent, View _root,
                                                AppCompatTextView contractPreviewBtn,
                                                NestedScrollView fieldScrollView, LinearLayout fieldsLL,
                                                LoadingFullScreenView fullScreenLoadingView, ButtonWithLoadingAnimation nextBtn,
                                                AppCompatTextView preTV, AppCompatButton prevButton, View touchInterceptorView) {
        super(_bindingComponent, _root, 0);
        this.contractPreviewBtn = contractPreviewBtn;
        this.fieldScrollView = fieldScrollView;
        this.fieldsLL = fieldsLL;
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.nextBtn = nextBtn;
        this.preTV = preTV;
        this.prevButton = prevButton;
        this.touchInterceptorView = touchInterceptorView;
    }

    @Nullable
    public CreateApplicationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CreateApplicationViewModel viewModel);
}
