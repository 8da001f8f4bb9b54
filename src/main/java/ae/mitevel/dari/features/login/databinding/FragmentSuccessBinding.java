/*
 * Abstract data-binding holder for the success screen: it keeps final references to the login
 * button, the help text view and two text views, plus a SuccessViewModel slot that a subclass
 * fills in setViewModel.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.features.login.success.SuccessViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSuccessBinding extends ViewDataBinding {
    public SuccessViewModel mViewModel;
    public final AppCompatButton BtnLogin;
    public final TextView BtnNeedHelp;
    public final AppCompatTextView TVGuides;
    public final AppCompatTextView TVHeader;

    public FragmentSuccessBinding(Object obj, View view, AppCompatButton appCompatButton, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // Zero observable local fields are registered, so changes inside the view model are never
        // watched by this binding.
        super(obj, view, 0);
        this.BtnLogin = appCompatButton;
        this.BtnNeedHelp = textView;
        this.TVGuides = appCompatTextView;
        this.TVHeader = appCompatTextView2;
    }

    public abstract void setViewModel(SuccessViewModel successViewModel);

    @Nullable
    public SuccessViewModel getViewModel() {
        // Returns null until a subclass's setViewModel stores a model.
        return mViewModel;
    }
}
