/*
 * Declares the view fields and bindable view model for the application-submitted success screen,
 * for use by its concrete binding. The constructor only stores views a subclass has already looked
 * up, and passes 0 as the count of observed local fields. setViewModel is left for the subclass to
 * implement with its own dirty-flag bookkeeping.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentApplicationSubmitSuccessBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton BtnSubmit;
    @NonNull
    public final LinearLayout bannerView;
    @NonNull
    public final AppCompatTextView descTV;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel. It is null
     * until a view model is set.
     */
    @Bindable
    public SubmitSuccessViewModel mViewModel;
    @NonNull
    public final LinearLayout fieldsLL;
    @NonNull
    public final AppCompatTextView hintTV;
    @NonNull
    public final ConstraintLayout hintView;
    @NonNull
    public final AppCompatTextView titleTV;

    public FragmentApplicationSubmitSuccessBinding(Object _bindingComponent, View _root,
                                                   AppCompatButton BtnSubmit, LinearLayout bannerView, AppCompatTextView descTV,
                                                   LinearLayout fieldsLL, AppCompatTextView hintTV, ConstraintLayout hintView,
                                                   AppCompatTextView titleTV) {
        super(_bindingComponent, _root, 0);
        this.BtnSubmit = BtnSubmit;
        this.bannerView = bannerView;
        this.descTV = descTV;
        this.fieldsLL = fieldsLL;
        this.hintTV = hintTV;
        this.hintView = hintView;
        this.titleTV = titleTV;
    }

    @Nullable
    public SubmitSuccessViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SubmitSuccessViewModel viewModel);
}
